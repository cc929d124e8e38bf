package de.daltalix.interfaces.ladv.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="competitionToImport" type="{}ImportCompetitionType"/>
 *         &lt;element name="club" type="{}ImportClubType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "competitionToImport",
        "club"
})
@XmlRootElement(name = "importParticipants")
public class ImportParticipants {

    // Root of an import document: one competition tree, then every club that athlete and team
    // entries refer to by id.
    @XmlElement(required = true)
    protected ImportCompetitionType competitionToImport;
    // Clubs referenced from teams or athletes must be in this list with their ids set, or the
    // references do not resolve on reading. The schema asks for at least one club, but an empty
    // list still marshals.
    protected List<ImportClubType> club;

    /**
     * Gets the value of the competitionToImport property.
     * 
     * @return
     *         possible object is
     *         {@link ImportCompetitionType }
     * 
     */
    public ImportCompetitionType getCompetitionToImport() {
        return competitionToImport;
    }

    /**
     * Sets the value of the competitionToImport property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link ImportCompetitionType }
     * 
     */
    public void setCompetitionToImport(ImportCompetitionType value) {
        this.competitionToImport = value;
    }

    /**
     * Gets the value of the club property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the club property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getClub().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ImportClubType }
     * 
     * 
     */
    public List<ImportClubType> getClub() {
        // Created once and kept, so getClub never returns null and additions through it are
        // written out.
        if (club == null) {
            club = new ArrayList<ImportClubType>();
        }
        return this.club;
    }

}
