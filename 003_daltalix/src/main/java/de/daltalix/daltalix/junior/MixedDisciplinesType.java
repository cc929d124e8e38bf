package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes AgeClass before the Disciplines entries. The names must match the fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixedDisciplinesType", propOrder = {
    "ageClass",
    "disciplines"
})
public class MixedDisciplinesType {

    // Required in the schema only, so this may still be null on objects built in code.
    @XmlElement(name = "AgeClass", required = true)
    protected AgeClassType ageClass;
    // Each list entry becomes its own Disciplines element, in list order. An empty list writes
    // none.
    @XmlElement(name = "Disciplines", required = true)
    protected List<DisciplinType> disciplines;

    /**
     * Ruft den Wert der ageClass-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link AgeClassType }
     *     
     */
    public AgeClassType getAgeClass() {
        return ageClass;
    }

    /**
     * Legt den Wert der ageClass-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link AgeClassType }
     *     
     */
    public void setAgeClass(AgeClassType value) {
        this.ageClass = value;
    }

    /**
     * Gets the value of the disciplines property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the disciplines property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDisciplines().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DisciplinType }
     * 
     * 
     */
    public List<DisciplinType> getDisciplines() {
        // Never returns null. Add disciplines through the returned live list.
        if (disciplines == null) {
            disciplines = new ArrayList<DisciplinType>();
        }
        return this.disciplines;
    }

}
