package de.daltalix.daltalix.junior;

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
 *         &lt;element name="DisciplinID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="Assignments" type="PosAssignmentsType" maxOccurs="unbounded"/>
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
    "disciplinID",
    "assignments",
    "forceRemoveAssignedResults"
})
@XmlRootElement(name = "setPosition")
public class SetPosition {

    // Elements are written in propOrder: DisciplinID, then Assignments, then
    // forceRemoveAssignedResults. Every propOrder entry must match a field name, or creating the
    // JAXBContext fails.
    @XmlElement(name = "DisciplinID")
    protected int disciplinID;
    // At least one Assignments entry is expected. An empty list writes none, and that is only
    // caught with schema validation.
    @XmlElement(name = "Assignments", required = true)
    protected List<PosAssignmentsType> assignments;
    // This field is boxed and optional, so null omits the element. It has no name, so the element
    // name equals the field name.
    protected Boolean forceRemoveAssignedResults;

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
     * Gets the value of the assignments property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the assignments property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAssignments().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PosAssignmentsType }
     * 
     * 
     */
    public List<PosAssignmentsType> getAssignments() {
        // The list is never null; it is created empty on first call.
        if (assignments == null) {
            assignments = new ArrayList<PosAssignmentsType>();
        }
        return this.assignments;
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
        // This returns null when the flag was not sent, and unboxing that throws
        // NullPointerException.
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
