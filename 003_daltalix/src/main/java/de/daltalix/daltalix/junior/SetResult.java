package de.daltalix.daltalix.junior;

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
 *         &lt;element name="DisciplinID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="AthleteBib" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="removeAmbiguousResults" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="LaneHeat" type="LaneHeatType" minOccurs="0"/>
 *         &lt;element name="AthleteId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="TeamId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="DiscResult" type="ResultType" minOccurs="0"/>
 *         &lt;element name="Attempt" type="{http://www.w3.org/2001/XMLSchema}int"/>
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
    "disciplinID",
    "athleteBib",
    "removeAmbiguousResults",
    "laneHeat",
    "athleteId",
    "teamId",
    "discResult",
    "attempt"
})
@XmlRootElement(name = "setResult")
public class SetResult {

    // The eight propOrder entries fix the element order to the schema sequence. Each entry must
    // match a field name, or creating the JAXBContext fails, so renaming a field needs the same
    // change there.
    @XmlElement(name = "DisciplinID")
    protected int disciplinID;
    // AthleteBib, LaneHeat, AthleteId, TeamId and DiscResult are all optional references, and null
    // leaves each element out. As far as this class goes, any combination of them can be sent,
    // including none.
    @XmlElement(name = "AthleteBib")
    protected Integer athleteBib;
    // No name is given, so the element is removeAmbiguousResults as spelled. It is null when not
    // sent.
    protected Boolean removeAmbiguousResults;
    @XmlElement(name = "LaneHeat")
    protected LaneHeatType laneHeat;
    @XmlElement(name = "AthleteId")
    protected Integer athleteId;
    @XmlElement(name = "TeamId")
    protected Integer teamId;
    @XmlElement(name = "DiscResult")
    protected ResultType discResult;
    // Attempt is a required primitive and comes last in the sequence. When unset it goes out as 0.
    @XmlElement(name = "Attempt")
    protected int attempt;

    /**
     * Gets the value of the disciplinID property.
     * 
     */
    public int getDisciplinID() {
        return disciplinID;
    }

    /**
     * Sets the value of the disciplinID property.
     * 
     */
    public void setDisciplinID(int value) {
        this.disciplinID = value;
    }

    /**
     * Gets the value of the athleteBib property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getAthleteBib() {
        return athleteBib;
    }

    /**
     * Sets the value of the athleteBib property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setAthleteBib(Integer value) {
        this.athleteBib = value;
    }

    /**
     * Gets the value of the removeAmbiguousResults property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRemoveAmbiguousResults() {
        // This returns null when the flag was absent. Unboxing it in a condition throws
        // NullPointerException.
        return removeAmbiguousResults;
    }

    /**
     * Sets the value of the removeAmbiguousResults property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRemoveAmbiguousResults(Boolean value) {
        this.removeAmbiguousResults = value;
    }

    /**
     * Gets the value of the laneHeat property.
     * 
     * @return
     *     possible object is
     *     {@link LaneHeatType }
     *     
     */
    public LaneHeatType getLaneHeat() {
        return laneHeat;
    }

    /**
     * Sets the value of the laneHeat property.
     * 
     * @param value
     *     allowed object is
     *     {@link LaneHeatType }
     *     
     */
    public void setLaneHeat(LaneHeatType value) {
        this.laneHeat = value;
    }

    /**
     * Gets the value of the athleteId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getAthleteId() {
        return athleteId;
    }

    /**
     * Sets the value of the athleteId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setAthleteId(Integer value) {
        this.athleteId = value;
    }

    /**
     * Gets the value of the teamId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTeamId() {
        return teamId;
    }

    /**
     * Sets the value of the teamId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTeamId(Integer value) {
        this.teamId = value;
    }

    /**
     * Gets the value of the discResult property.
     * 
     * @return
     *     possible object is
     *     {@link ResultType }
     *     
     */
    public ResultType getDiscResult() {
        return discResult;
    }

    /**
     * Sets the value of the discResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResultType }
     *     
     */
    public void setDiscResult(ResultType value) {
        this.discResult = value;
    }

    /**
     * Gets the value of the attempt property.
     * 
     */
    public int getAttempt() {
        return attempt;
    }

    /**
     * Sets the value of the attempt property.
     * 
     */
    public void setAttempt(int value) {
        this.attempt = value;
    }

}
