package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VersionedParticipantsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="VersionedParticipantsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Version" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="Athlete" type="{http://www.daltalix.de/DaltaLix/Junior/}AthleteType" minOccurs="0"/>
 *         &lt;element name="Team" type="{http://www.daltalix.de/DaltaLix/Junior/}TeamWithAthletesType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VersionedParticipantsType", propOrder = {
    "version",
    "athlete",
    "team"
})
public class VersionedParticipantsType {

    // Version is a required int, so a value that was never set marshals as 0 and cannot be told
    // apart from an explicit 0.
    @XmlElement(name = "Version")
    protected int version;
    // Athlete and Team are both optional. Nothing here enforces exactly one, so both, either or
    // neither may be null.
    @XmlElement(name = "Athlete")
    protected AthleteType athlete;
    // propOrder fixes the output as Version, then Athlete, then Team. Reordering the fields does
    // not change it.
    @XmlElement(name = "Team")
    protected TeamWithAthletesType team;

    /**
     * Gets the value of the version property.
     * 
     */
    public int getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     */
    public void setVersion(int value) {
        this.version = value;
    }

    /**
     * Gets the value of the athlete property.
     * 
     * @return
     *     possible object is
     *     {@link AthleteType }
     *     
     */
    public AthleteType getAthlete() {
        return athlete;
    }

    /**
     * Sets the value of the athlete property.
     * 
     * @param value
     *     allowed object is
     *     {@link AthleteType }
     *     
     */
    public void setAthlete(AthleteType value) {
        this.athlete = value;
    }

    /**
     * Gets the value of the team property.
     * 
     * @return
     *     possible object is
     *     {@link TeamWithAthletesType }
     *     
     */
    public TeamWithAthletesType getTeam() {
        return team;
    }

    /**
     * Sets the value of the team property.
     * 
     * @param value
     *     allowed object is
     *     {@link TeamWithAthletesType }
     *     
     */
    public void setTeam(TeamWithAthletesType value) {
        this.team = value;
    }

}
