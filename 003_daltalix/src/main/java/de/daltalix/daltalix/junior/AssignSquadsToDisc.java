package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 Input for AssignSquadsToDisc method.
 *             
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Assignment" type="{urn:daltalix.de:Schema:Junior}AssignmentType"/>
 *         &lt;element name="DisciplinID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="SquadIDs" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded"/>
 *         &lt;element name="forceAgeClass" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="forceRemoveAssignedResults" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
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
    "assignment",
    "disciplinID",
    "squadIDs",
    "forceAgeClass",
    "forceRemoveAssignedResults"
})
@XmlRootElement(name = "assignSquadsToDisc")
public class AssignSquadsToDisc {

    // Required; the enum is written as its name, ASSIGN or REMOVE. A single Assignment value
    // covers the whole SquadIDs list in one request.
    @XmlElement(name = "Assignment", required = true)
    @XmlSchemaType(name = "string")
    protected AssignmentType assignment;
    // Primitive int, so an absent DisciplinID reads as 0.
    @XmlElement(name = "DisciplinID")
    protected int disciplinID;
    // The schema expects at least one SquadIDs element, yet the list may be empty or hold
    // duplicates, and both are sent as is. type = Integer.class gives JAXB the erased element
    // type.
    @XmlElement(name = "SquadIDs", type = Integer.class)
    protected List<Integer> squadIDs;
    // forceAgeClass and forceRemoveAssignedResults are optional wrappers with no @XmlElement, so
    // their element names are the field names. Null omits the element, which differs from sending
    // false.
    protected Boolean forceAgeClass;
    protected Boolean forceRemoveAssignedResults;

    /**
     * Gets the value of the assignment property.
     * 
     * @return
     *     possible object is
     *     {@link AssignmentType }
     *     
     */
    public AssignmentType getAssignment() {
        return assignment;
    }

    /**
     * Sets the value of the assignment property.
     * 
     * @param value
     *     allowed object is
     *     {@link AssignmentType }
     *     
     */
    public void setAssignment(AssignmentType value) {
        this.assignment = value;
    }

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
     * Gets the value of the squadIDs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the squadIDs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSquadIDs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getSquadIDs() {
        // Lazy creation covers the case where unmarshalling left the field null.
        if (squadIDs == null) {
            squadIDs = new ArrayList<Integer>();
        }
        return this.squadIDs;
    }

    /**
     * Gets the value of the forceAgeClass property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isForceAgeClass() {
        // Returns the wrapper, which is null when the element was absent; unboxing it in a
        // condition throws NullPointerException.
        return forceAgeClass;
    }

    /**
     * Sets the value of the forceAgeClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setForceAgeClass(Boolean value) {
        this.forceAgeClass = value;
    }

    /**
     * Gets the value of the forceRemoveAssignedResults property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isForceRemoveAssignedResults() {
        // The same null rule applies as for isForceAgeClass.
        return forceRemoveAssignedResults;
    }

    /**
     * Sets the value of the forceRemoveAssignedResults property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setForceRemoveAssignedResults(Boolean value) {
        this.forceRemoveAssignedResults = value;
    }

}
