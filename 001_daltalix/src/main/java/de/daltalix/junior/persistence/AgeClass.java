/*
 * Stores an age class of a competition as a JPA entity that is also mapped to XML with JAXB, and
 * turns it into an AgeClassType through getSoapType. The name passes through CharTool when set,
 * and an empty result is rejected. Team-size and gender limits are nullable Integer columns, and
 * their getters replace null with 0 or -1. Equality and hash code use only the competition and the
 * name, never the id.
 */
package de.daltalix.junior.persistence;

import de.daltalix.daltalix.junior.AgeClassType;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AgeClassInterface;
import de.daltalix.junior.persistence.core.ApjDataBaseObjectWithCustomId;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.jaxb.IDAdapter;
import de.daltalix.junior.tools.CharTool;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "AgeClass")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class AgeClass implements AgeClassInterface, ApjDataBaseObjectWithCustomId, ExternalCompetitionSystemMapable {
    /**
     * The id is generated by the table strategy and starts at 0L until then; getId wraps it in a
     * new ID on each call, and the XML id attribute is written through IDAdapter.
     */
    @XmlAttribute
    @XmlID
    @XmlJavaTypeAdapter(IDAdapter.class)
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    private Long id = 0L;

    @Column(name = "NAME")
    private String name;

    /**
     * In XML this is written as a reference to the competition's XML id rather than as a nested
     * copy; equals and hashCode both read it.
     */
    @XmlIDREF
    @ManyToOne
    @JoinColumn(name = "COMP_ID")
    private Competition competition;
    @Column(name = "TEAMPRICE")
    private float pricePerTeam = 0F;
    /**
     * Rows without a value stay null; getMinTeamMembers reads null as 0 and getMaxTeamMembers
     * reads it as -1.
     */
    @Column(name = "MINTEAMMEM")
    private Integer minTeamMembers = null;
    @Column(name = "MAXTEAMMEM")
    private Integer maxTeamMembers = null;
    @Column(name = "CUSTOM_ID")
    private Integer customId = null;
    /**
     * Used only by getMinMembersPerGender, and only while minMembersPerGender is null.
     */
    @Column(name = "GEN_MIX_CHK")
    private Boolean checkGenderMixTeams = false;
    @Column(name = "MIN_GENK")
    private Integer minMembersPerGender = null;
    /**
     * Both gender maximums are nullable, and their getters return -1 for null.
     */
    @Column(name = "MAX_MALE")
    private Integer maxMaleMembers = null;
    @Column(name = "MAX_FEMALE")
    private Integer maxFemaleMembers = null;
    @Column(name = "EXT_CS_ID")
    private String extCSId;
    @Column(name = "MAX_DISC_PER_PART")
    private Integer maxDisciplinesPerParticipant = null;

    protected AgeClass() {
        // default constructor for JPA
    }

    /**
     * setName runs first and may throw before any field is set; a custom id is drawn from the
     * competition, keyed by this class, only when a competition is given.
     */
    public AgeClass(String name, Competition competition) throws PersistenceException {
        setName(name);
        this.competition = competition;
        pricePerTeam = 0F;
        minTeamMembers = 0;
        maxTeamMembers = -1;
        checkGenderMixTeams = false;

        if (getCompetition() != null) {
            customId = getCompetition().generateNextCustomId(getClass());
        }
    }

    @Override
    public Integer getCustomId() {
        return customId;
    }

    @Override
    public Competition getCompetition() {
        return competition;
    }

    @Override
    public ID getId() {
        return new ID(id);
    }

    public float getPricePerTeam() {
        return pricePerTeam;
    }

    public int getMinTeamMembers() {
        if (minTeamMembers == null) {
            return 0;
        }
        return minTeamMembers;
    }

    public int getMaxTeamMembers() {
        if (maxTeamMembers == null) {
            return -1;
        }
        return maxTeamMembers;
    }

    public void setMinMembersPerGender(int minMembersPerGender) {
        this.minMembersPerGender = minMembersPerGender;
    }

    /**
     * An explicit value wins; otherwise a true flag gives 1, and a false or null flag gives 0.
     */
    public int getMinMembersPerGender() {
        if (minMembersPerGender == null) {
            if (checkGenderMixTeams != null) {
                return checkGenderMixTeams ? 1 : 0;
            }
            return 0;
        }
        return minMembersPerGender;
    }

    /**
     * The getter returns Integer but never null, because a missing value becomes -1.
     */
    public Integer getMaxMaleMembers() {
        if (maxMaleMembers == null) {
            return -1;
        }
        return maxMaleMembers;
    }

    public void setMaxMaleMembers(Integer maxMaleMembers) {
        this.maxMaleMembers = maxMaleMembers;
    }

    public Integer getMaxFemaleMembers() {
        if (maxFemaleMembers == null) {
            return -1;
        }
        return maxFemaleMembers;
    }

    public void setMaxFemaleMembers(Integer maxFemaleMembers) {
        this.maxFemaleMembers = maxFemaleMembers;
    }

    public void setMinTeamMembers(int minTeamMembers) {
        this.minTeamMembers = minTeamMembers;
    }

    public void setMaxTeamMembers(int maxTeamMembers) {
        this.maxTeamMembers = maxTeamMembers;
    }

    public void setPricePerTeam(float pricePerTeam) {
        this.pricePerTeam = pricePerTeam;
    }

    @Override
    public AgeClassType getSoapType() {
        AgeClassType result = new AgeClassType();
        result.setName(name);
        result.setAgeClassID(getId().getSoapId());
        result.setBillingPricePerTeam(getPricePerTeam());
        result.setMinTeamMembers(getMinTeamMembers());
        result.setMaxTeamMembers(getMaxTeamMembers());
        result.setBarcode(getCustomId());

        result.setMinMembersPerGender(getMinMembersPerGender());
        // The maximum counts become exclusive bounds by adding one: a limit of 3 is sent as 4, and
        // an unset -1 is sent as 0.
        result.setFemaleMembersLessThan(getMaxFemaleMembers() + 1);
        result.setMaleMembersLessThan(getMaxMaleMembers() + 1);

        result.setExternalCompetitionSystemId(getExternalCompetitionSystemId());

        result.setMaxDisciplinesPerParticipant(getMaxDisciplinesPerParticipant());
        return result;
    }

    /**
     * Two instances with the same competition and cleaned name are equal even when their ids
     * differ; hashCode combines the same two fields, so it stays consistent with this.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AgeClass) {
            return ((AgeClass) obj).competition.equals(competition) && ((AgeClass) obj).getName().equals(getName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getName().hashCode() ^ competition.hashCode();
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The cleaned value is stored, not the argument. If cleaning leaves null or "", a
     * PersistenceException with EMPTY_AGE_CLASS_NAME is thrown and the previous name stays in
     * place.
     */
    @Override
    public void setName(String name) throws PersistenceException {
        String cleanName = CharTool.removeIllegalChars(name);
        if (cleanName == null || "".equals(cleanName)) {
            throw new PersistenceException(KnownExceptions.EMPTY_AGE_CLASS_NAME);
        }
        this.name = cleanName;
    }

    @Override
    public String getExternalCompetitionSystemId() {
        return extCSId;
    }

    @Override
    public void setExternalCompetitionSystemId(String id) {
        this.extCSId = id;
    }

    /**
     * Unlike the other limit getters, this one passes null through to the caller and into
     * getSoapType.
     */
    public Integer getMaxDisciplinesPerParticipant() {
        return maxDisciplinesPerParticipant;
    }

    public void setMaxDisciplinesPerParticipant(Integer maxDisciplinesPerParticipant) {
        this.maxDisciplinesPerParticipant = maxDisciplinesPerParticipant;
    }

}
