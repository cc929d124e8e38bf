package de.daltalix.interfaces.ladv.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImportTeamType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ImportTeamType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://daltalix.de/BusinessObjects}team"/>
 *         &lt;element name="billingClub" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
 *         &lt;element name="athlete" type="{}ImportAthleteType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportTeamType", propOrder = {
        "team",
        "billingClub",
        "athlete"
})
public class ImportTeamType {

    // Unlike the other fields of these classes, team carries no @XmlElement. It is not marked
    // required and may be null after reading.
    protected TeamType team;
    // Written as the billing club's id string rather than a nested club. The club must appear in
    // the same document with a non-null id for this to round-trip. The billing club can differ
    // from the clubs of the team's athletes.
    @XmlElement(type = Object.class)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected ImportClubType billingClub;
    // Athletes keep document order. When there are no athlete elements, this stays null until
    // getAthlete is called.
    protected List<ImportAthleteType> athlete;

    /**
     * Gets the value of the team property.
     * 
     * @return
     *         possible object is
     *         {@link TeamType }
     * 
     */
    public TeamType getTeam() {
        return team;
    }

    /**
     * Sets the value of the team property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link TeamType }
     * 
     */
    public void setTeam(TeamType value) {
        this.team = value;
    }

    /**
     * Gets the value of the billingClub property.
     * 
     * @return
     *         possible object is
     *         {@link ImportClubType }
     * 
     */
    public ImportClubType getBillingClub() {
        return billingClub;
    }

    /**
     * Sets the value of the billingClub property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link ImportClubType }
     * 
     */
    public void setBillingClub(ImportClubType value) {
        this.billingClub = value;
    }

    /**
     * Gets the value of the athlete property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the athlete property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAthlete().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ImportAthleteType }
     * 
     * 
     */
    public List<ImportAthleteType> getAthlete() {
        // Created and kept on the first call, so getAthlete never returns null and additions
        // through the returned list are marshalled.
        if (athlete == null) {
            athlete = new ArrayList<ImportAthleteType>();
        }
        return this.athlete;
    }

}
