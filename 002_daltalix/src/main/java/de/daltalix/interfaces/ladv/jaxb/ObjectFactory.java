package de.daltalix.interfaces.ladv.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * de.daltalix.interfaces.ladv.jaxb package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: de.daltalix.interfaces.ladv.jaxb.
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CompetitionList }
     * 
     */
    public CompetitionList createCompetitionList() {
        // The registry annotation marks this package for JAXB, so a JAXBContext created from the
        // package name or from this class finds every bound type through these methods. Each
        // method returns a new instance with every field null and every list unallocated.
        return new CompetitionList();
    }

    /**
     * Create an instance of {@link CompetitionListItemType }
     * 
     */
    public CompetitionListItemType createCompetitionListItemType() {
        return new CompetitionListItemType();
    }

    /**
     * Create an instance of {@link ImportParticipants }
     * 
     */
    public ImportParticipants createImportParticipants() {
        // ImportParticipants, CompetitionList and PublishCompetition carry @XmlRootElement and can
        // be marshalled on their own. The other classes shown here have no root element and are
        // written nested inside them.
        return new ImportParticipants();
    }

    /**
     * Create an instance of {@link ImportCompetitionType }
     * 
     */
    public ImportCompetitionType createImportCompetitionType() {
        return new ImportCompetitionType();
    }

    /**
     * Create an instance of {@link ImportClubType }
     * 
     */
    public ImportClubType createImportClubType() {
        return new ImportClubType();
    }

    /**
     * Create an instance of {@link PublishCompetition }
     * 
     */
    public PublishCompetition createPublishCompetition() {
        return new PublishCompetition();
    }

    /**
     * Create an instance of {@link PublishCompetitionType }
     * 
     */
    public PublishCompetitionType createPublishCompetitionType() {
        return new PublishCompetitionType();
    }

    /**
     * Create an instance of {@link PublishAgeClassType }
     * 
     */
    public PublishAgeClassType createPublishAgeClassType() {
        return new PublishAgeClassType();
    }

    /**
     * Create an instance of {@link ImportAgeClassType }
     * 
     */
    public ImportAgeClassType createImportAgeClassType() {
        return new ImportAgeClassType();
    }

    /**
     * Create an instance of {@link ImportAthleteType }
     * 
     */
    public ImportAthleteType createImportAthleteType() {
        return new ImportAthleteType();
    }

    /**
     * Create an instance of {@link ImportTeamType }
     * 
     */
    public ImportTeamType createImportTeamType() {
        // A new team wrapper has no billing club. Before the team can be written with a reference,
        // it needs a club that also appears in the import document's club list with its id set.
        return new ImportTeamType();
    }

    /**
     * Create an instance of {@link AthleteType }
     * 
     */
    public AthleteType createAthleteType() {
        return new AthleteType();
    }

    /**
     * Create an instance of {@link AgeClassType }
     * 
     */
    public AgeClassType createAgeClassType() {
        return new AgeClassType();
    }

    /**
     * Create an instance of {@link AthleteNameType }
     * 
     */
    public AthleteNameType createAthleteNameType() {
        return new AthleteNameType();
    }

    /**
     * Create an instance of {@link CompetitionType }
     * 
     */
    public CompetitionType createCompetitionType() {
        return new CompetitionType();
    }

    /**
     * Create an instance of {@link ClubType }
     * 
     */
    public ClubType createClubType() {
        return new ClubType();
    }

    /**
     * Create an instance of {@link MetaDataType }
     * 
     */
    public MetaDataType createMetaDataType() {
        return new MetaDataType();
    }

    /**
     * Create an instance of {@link TeamType }
     * 
     */
    public TeamType createTeamType() {
        return new TeamType();
    }

}
