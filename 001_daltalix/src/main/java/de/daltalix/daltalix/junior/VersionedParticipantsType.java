package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VersionedParticipantsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VersionedParticipantsType", propOrder = {
    "version",
    "athlete",
    "team",
    "registrationResult"
})
public class VersionedParticipantsType {

    // propOrder fixes the XML element order as Version, Athlete, Team, RegistrationResult.
    @XmlElement(name = "Version")
    protected int version;
    @XmlElement(name = "Athlete")
    protected AthleteType athlete;
    @XmlElement(name = "Team")
    protected TeamWithAthletesType team;
    @XmlElement(name = "RegistrationResult")
    protected Double registrationResult;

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

    /**
     * Gets the value of the registrationResult property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getRegistrationResult() {
        return registrationResult;
    }

    /**
     * Sets the value of the registrationResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setRegistrationResult(Double value) {
        this.registrationResult = value;
    }

}
