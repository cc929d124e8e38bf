package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder places the CustomInformations entries after CupAgeClassInfo. The names must match the
 * fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cupAgeClassID",
    "cupAgeClassInfo",
    "customInformations"
})
@XmlRootElement(name = "modifyCupAgeClass")
public class ModifyCupAgeClass {

    // Primitive int: a missing CupAgeClassID reads as 0 and is always written.
    @XmlElement(name = "CupAgeClassID")
    protected int cupAgeClassID;
    // The element CupAgeClassInfo reuses AgeClassInfoType. It is required only in the schema, so
    // it may still be null.
    @XmlElement(name = "CupAgeClassInfo", required = true)
    protected AgeClassInfoType cupAgeClassInfo;
    // Optional repeated element: each entry becomes one CustomInformations element, in list order.
    // An empty or untouched list writes none.
    @XmlElement(name = "CustomInformations")
    protected List<CustomInformationsDataType> customInformations;

    /**
     * Ruft den Wert der cupAgeClassID-Eigenschaft ab.
     * 
     */
    public int getCupAgeClassID() {
        return cupAgeClassID;
    }

    /**
     * Legt den Wert der cupAgeClassID-Eigenschaft fest.
     * 
     */
    public void setCupAgeClassID(int value) {
        this.cupAgeClassID = value;
    }

    /**
     * Ruft den Wert der cupAgeClassInfo-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link AgeClassInfoType }
     *     
     */
    public AgeClassInfoType getCupAgeClassInfo() {
        return cupAgeClassInfo;
    }

    /**
     * Legt den Wert der cupAgeClassInfo-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link AgeClassInfoType }
     *     
     */
    public void setCupAgeClassInfo(AgeClassInfoType value) {
        this.cupAgeClassInfo = value;
    }

    /**
     * Gets the value of the customInformations property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the customInformations property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCustomInformations().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CustomInformationsDataType }
     * 
     * 
     */
    public List<CustomInformationsDataType> getCustomInformations() {
        // Created on first access, so this never returns null. There is no setter, so change the
        // returned live list.
        if (customInformations == null) {
            customInformations = new ArrayList<CustomInformationsDataType>();
        }
        return this.customInformations;
    }

}
