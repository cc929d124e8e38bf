package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must list every field. The element order sent follows it, with ClubID last.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "athleteID",
    "athleteInfo",
    "removeTeam",
    "teamID",
    "allowReassignBibs",
    "forceRemoveBibs",
    "forceAmbiguousBibs",
    "forceAmbiguousBibTeam",
    "forceRemoveAssignedResults",
    "removeClub",
    "clubID"
})
@XmlRootElement(name = "modifyAthlete")
public class ModifyAthlete {

    // Primitive int: a missing AthleteID reads as 0 and is always marshalled.
    @XmlElement(name = "AthleteID")
    protected int athleteID;
    // Not required, so a null value leaves AthleteInfo out of the request.
    @XmlElement(name = "AthleteInfo")
    protected AthleteInfoDataType athleteInfo;
    // Boxed Boolean: null leaves the element out, which differs from an explicit false.
    // isRemoveTeam can return null, so unboxing it directly throws NullPointerException.
    @XmlElement(name = "RemoveTeam")
    protected Boolean removeTeam;
    // Null when absent. When marshalling it is omitted rather than sent as 0.
    @XmlElement(name = "TeamID")
    protected Integer teamID;
    // Primitive boolean: always written and false when never set, so absence and false cannot be
    // told apart.
    @XmlElement(name = "AllowReassignBibs")
    protected boolean allowReassignBibs;
    // Like allowReassignBibs, this is always written and defaults to false.
    @XmlElement(name = "ForceRemoveBibs")
    protected boolean forceRemoveBibs;
    // Boxed, unlike ForceRemoveBibs, so null omits the element.
    @XmlElement(name = "ForceAmbiguousBibs")
    protected Boolean forceAmbiguousBibs;
    // Boxed, so null omits the element.
    @XmlElement(name = "ForceAmbiguousBibTeam")
    protected Boolean forceAmbiguousBibTeam;
    // No @XmlElement, so the element is named forceRemoveAssignedResults in lower camel case,
    // unlike its neighbours. Renaming the field changes the XML.
    protected Boolean forceRemoveAssignedResults;
    // Boxed: null leaves RemoveClub out when marshalling.
    @XmlElement(name = "RemoveClub")
    protected Boolean removeClub;
    // Null when absent. It is omitted rather than sent as 0.
    @XmlElement(name = "ClubID")
    protected Integer clubID;

    /**
     * Ruft den Wert der athleteID-Eigenschaft ab.
     * 
     */
    public int getAthleteID() {
        return athleteID;
    }

    /**
     * Legt den Wert der athleteID-Eigenschaft fest.
     * 
     */
    public void setAthleteID(int value) {
        this.athleteID = value;
    }

    /**
     * Ruft den Wert der athleteInfo-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link AthleteInfoDataType }
     *     
     */
    public AthleteInfoDataType getAthleteInfo() {
        return athleteInfo;
    }

    /**
     * Legt den Wert der athleteInfo-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link AthleteInfoDataType }
     *     
     */
    public void setAthleteInfo(AthleteInfoDataType value) {
        this.athleteInfo = value;
    }

    /**
     * Ruft den Wert der removeTeam-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRemoveTeam() {
        // May return null. Compare with Boolean.TRUE.equals rather than unboxing.
        return removeTeam;
    }

    /**
     * Legt den Wert der removeTeam-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRemoveTeam(Boolean value) {
        this.removeTeam = value;
    }

    /**
     * Ruft den Wert der teamID-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTeamID() {
        return teamID;
    }

    /**
     * Legt den Wert der teamID-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTeamID(Integer value) {
        this.teamID = value;
    }

    /**
     * Ruft den Wert der allowReassignBibs-Eigenschaft ab.
     * 
     */
    public boolean isAllowReassignBibs() {
        return allowReassignBibs;
    }

    /**
     * Legt den Wert der allowReassignBibs-Eigenschaft fest.
     * 
     */
    public void setAllowReassignBibs(boolean value) {
        this.allowReassignBibs = value;
    }

    /**
     * Ruft den Wert der forceRemoveBibs-Eigenschaft ab.
     * 
     */
    public boolean isForceRemoveBibs() {
        return forceRemoveBibs;
    }

    /**
     * Legt den Wert der forceRemoveBibs-Eigenschaft fest.
     * 
     */
    public void setForceRemoveBibs(boolean value) {
        this.forceRemoveBibs = value;
    }

    /**
     * Ruft den Wert der forceAmbiguousBibs-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isForceAmbiguousBibs() {
        return forceAmbiguousBibs;
    }

    /**
     * Legt den Wert der forceAmbiguousBibs-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setForceAmbiguousBibs(Boolean value) {
        this.forceAmbiguousBibs = value;
    }

    /**
     * Ruft den Wert der forceAmbiguousBibTeam-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isForceAmbiguousBibTeam() {
        return forceAmbiguousBibTeam;
    }

    /**
     * Legt den Wert der forceAmbiguousBibTeam-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setForceAmbiguousBibTeam(Boolean value) {
        this.forceAmbiguousBibTeam = value;
    }

    /**
     * Ruft den Wert der forceRemoveAssignedResults-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isForceRemoveAssignedResults() {
        // Returns null when the element was absent.
        return forceRemoveAssignedResults;
    }

    /**
     * Legt den Wert der forceRemoveAssignedResults-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setForceRemoveAssignedResults(Boolean value) {
        this.forceRemoveAssignedResults = value;
    }

    /**
     * Ruft den Wert der removeClub-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRemoveClub() {
        return removeClub;
    }

    /**
     * Legt den Wert der removeClub-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRemoveClub(Boolean value) {
        this.removeClub = value;
    }

    /**
     * Ruft den Wert der clubID-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getClubID() {
        return clubID;
    }

    /**
     * Legt den Wert der clubID-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setClubID(Integer value) {
        this.clubID = value;
    }

}
