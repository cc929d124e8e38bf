/*
 * Persistent, XML-mapped age class of a competition that holds a team price, limits on team size
 * and limits on gender composition, and exports them as an AgeClassType. Limits that were never
 * set are stored as null and read back as defaults: 0 for the minimum team size and -1 for the
 * maximums. The public constructor checks the name and asks the competition for the next custom
 * id. Equality and hash code depend on competition and name, not on the database id.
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

/**
 * this class represent an age class for a competition with price and number of
 * athletes per team.
 */
@XmlType
@XmlAccessorType(value = XmlAccessType.FIELD)
@Entity(name = "AgeClass")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class AgeClass implements AgeClassInterface,
		ApjDataBaseObjectWithCustomId, ExternalCompetitionSystemMapable {

	/**
	 * Table-generated database key that starts at 0 until the persistence provider assigns one; it
	 * is also the XML id that other elements point to.
	 */
	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(value = IDAdapter.class)
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = new Long(0);

	@Column(name = "NAME")
	private String name;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "COMP_ID")
	private Competition competition;

	@Column(name = "TEAMPRICE")
	private float pricePerTeam = 0f;

	@Column(name = "MINTEAMMEM")
	private Integer minTeamMembers = null;

	@Column(name = "MAXTEAMMEM")
	private Integer maxTeamMembers = null;

	/**
	 * Exported as the barcode in the SOAP type; it comes from the competition's
	 * generateNextCustomId and stays null when no competition was given.
	 */
	@Column(name = "CUSTOM_ID")
	private Integer customId = null;

	/**
	 * Fallback for getMinMembersPerGender when minMembersPerGender is null: true counts as a
	 * minimum of 1, false or null as 0.
	 */
	@Column(name = "GEN_MIX_CHK")
	private Boolean checkGenderMixTeams = false;

	@Column(name = "MIN_GENK")
	private Integer minMembersPerGender = null;
	@Column(name = "MAX_MALE")
	private Integer maxMaleMembers = null;
	@Column(name = "MAX_FEMALE")
	private Integer maxFemaleMembers = null;

	@Column(name = "EXT_CS_ID")
	private String extCSId;

	protected AgeClass() {
		super();

	}

	/**
	 * The name goes through setName first, so a name that is empty after cleaning throws
	 * PersistenceException before any other field is set.
	 */
	public AgeClass(String name, Competition competition)
			throws PersistenceException {
		super();
		this.setName(name);
		this.competition = competition;
		this.pricePerTeam = 0f;
		this.minTeamMembers = 0;
		this.maxTeamMembers = -1;
		this.checkGenderMixTeams = false;
		// Without a competition no custom id is generated, and getCustomId returns null.
		if (this.getCompetition() != null) {
			customId = this.getCompetition().generateNextCustomId(
					this.getClass());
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
		if (this.minTeamMembers == null) {
			return 0;
		} else {
			return this.minTeamMembers;
		}
	}

	public int getMaxTeamMembers() {
		if (this.maxTeamMembers == null) {
			return -1;
		} else {
			return this.maxTeamMembers;
		}
	}

	public void setMinMembersPerGender(int minMembersPerGender) {
		this.minMembersPerGender = minMembersPerGender;
	}

	/**
	 * Example: minMembersPerGender null with checkGenderMixTeams true gives 1; both null gives 0;
	 * a stored 2 gives 2 whatever the flag holds.
	 */
	public int getMinMembersPerGender() {
		if (this.minMembersPerGender == null) {
			// null has different meaning than 0
			if (this.checkGenderMixTeams == null) {
				return 0;
			} else {
				return this.checkGenderMixTeams ? 1 : 0;
			}
		} else {
			return this.minMembersPerGender;
		}

	}

	/**
	 * An unset maximum reads as -1, which getSoapType turns into a less-than bound of 0.
	 */
	public Integer getMaxMaleMembers() {
		if (this.maxMaleMembers == null) {
			return -1;
		} else {
			return maxMaleMembers;
		}
	}

	public void setMaxMaleMembers(Integer maxMaleMembers) {
		this.maxMaleMembers = maxMaleMembers;
	}

	public Integer getMaxFemaleMembers() {
		if (this.maxFemaleMembers == null) {
			return -1;
		} else {
			return maxFemaleMembers;
		}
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
		result.setName(this.name);
		result.setAgeClassID(this.getId().getSoapId());
		result.setBillingPricePerTeam(this.getPricePerTeam());
		result.setMinTeamMembers(this.getMinTeamMembers());
		result.setMaxTeamMembers(this.getMaxTeamMembers());
		result.setBarcode(this.getCustomId());
		result.setMinMembersPerGender(this.getMinMembersPerGender());
		// The SOAP fields take an exclusive bound, so the inclusive maximum is incremented: a
		// maximum of 3 becomes less than 4, and the unset -1 becomes 0.
		result.setFemaleMembersLessThan(this.getMaxFemaleMembers()
				.intValue() + 1);
		result.setMaleMembersLessThan(this.getMaxMaleMembers().intValue() + 1);
		result.setExternalCompetitionSystemId(getExternalCompetitionSystemId());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Two age classes are equal when their competitions are equal and their names match, so
		// copies with different ids still compare equal.
		if (obj instanceof AgeClass) {
			return ((AgeClass) obj).competition.equals(this.competition)
					&& ((AgeClass) obj).getName().equals(this.getName());
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, so equal age classes get equal hash codes.
		return this.getName().hashCode() ^ competition.hashCode();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) throws PersistenceException {
		// Illegal characters are removed first; a name that is null or empty after removal is
		// rejected, and the stored name is always the cleaned one.
		String cleanName = CharTool.removeIllegalChars(name);
		if (cleanName == null || "".equals(cleanName)) {
			throw new PersistenceException(
					KnownExceptions.EMPTY_AGE_CLASS_NAME);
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

}
