package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 Information about an Athlete/Team in a competition.
 *             
 * 
 * <p>Java class for AthleteInfoType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AthleteInfoType">
 *   &lt;complexContent>
 *     &lt;extension base="{urn:daltalix.de:Schema:Junior}AthleteInfoDataType">
 *       &lt;sequence>
 *         &lt;element name="Team" type="{urn:daltalix.de:Schema:Junior}TeamType" minOccurs="0"/>
 *         &lt;element name="Club" type="{urn:daltalix.de:Schema:Junior}ClubShortType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AthleteInfoType", propOrder = {
    "team",
    "club"
})
@XmlSeeAlso({
    // Lets JAXB recognize AthleteType as a subtype when an AthleteType instance is held in a field
    // of this type.
    AthleteType.class
})
public class AthleteInfoType
    extends AthleteInfoDataType
{

    // Team and Club are written after the inherited Bib through CustomBarcode elements, following
    // the schema's extension order. Both are optional, and null omits them.
    @XmlElement(name = "Team")
    protected TeamType team;
    @XmlElement(name = "Club")
    protected ClubShortType club;

    /**
     * Gets the value of the team property.
     * 
     * @return
     *     possible object is
     *     {@link TeamType }
     *     
     */
    public TeamType getTeam() {
        return team;
    }

    /**
     * Sets the value of the team property.
     * 
     * @param value
     *     allowed object is
     *     {@link TeamType }
     *     
     */
    public void setTeam(TeamType value) {
        this.team = value;
    }

    /**
     * Gets the value of the club property.
     * 
     * @return
     *     possible object is
     *     {@link ClubShortType }
     *     
     */
    public ClubShortType getClub() {
        return club;
    }

    /**
     * Sets the value of the club property.
     * 
     * @param value
     *     allowed object is
     *     {@link ClubShortType }
     *     
     */
    public void setClub(ClubShortType value) {
        this.club = value;
    }

}
