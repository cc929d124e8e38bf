package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 Stores the result for only one athlete
 *             
 * 
 * <p>Java class for AssignedResultType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AssignedResultType">
 *   &lt;complexContent>
 *     &lt;extension base="{urn:daltalix.de:Schema:Junior}ResultType">
 *       &lt;sequence>
 *         &lt;element name="AthleteId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="TeamId" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="Attempt" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ResultID" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssignedResultType", propOrder = {
    "athleteId",
    "teamId",
    "attempt",
    "resultID"
})
public class AssignedResultType
    extends ResultType
{

    // These four elements follow the inherited ResultType elements in the XML, in propOrder order.
    // AthleteId is optional, and null omits it.
    @XmlElement(name = "AthleteId")
    protected Integer athleteId;
    // TeamId may repeat or be absent, and the list keeps every TeamId element in document order.
    // Since AthleteId and TeamId are both optional, the schema itself does not require either one.
    @XmlElement(name = "TeamId", type = Integer.class)
    protected List<Integer> teamId;
    // Required primitive int, so an absent Attempt reads as 0 and cannot be told apart from an
    // explicit 0.
    @XmlElement(name = "Attempt")
    protected int attempt;
    // Optional; null omits ResultID, so a result can be sent without an ID.
    @XmlElement(name = "ResultID")
    protected Integer resultID;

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
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the teamId property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTeamId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getTeamId() {
        // Null after unmarshalling when no TeamId was read, so the list is created here on first
        // access.
        if (teamId == null) {
            teamId = new ArrayList<Integer>();
        }
        return this.teamId;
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

    /**
     * Gets the value of the resultID property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getResultID() {
        return resultID;
    }

    /**
     * Sets the value of the resultID property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setResultID(Integer value) {
        this.resultID = value;
    }

}
