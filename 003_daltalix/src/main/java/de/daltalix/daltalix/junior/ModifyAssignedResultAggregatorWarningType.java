package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This lower-case name is the type name in the schema. Changing it renames the type there.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modifyAssignedResultAggregatorWarningType", propOrder = {
    "mixedAgeClassesWarning"
})
public class ModifyAssignedResultAggregatorWarningType {

    // Optional: null when no MixedAgeClassesWarning element is present, so callers must check
    // before use.
    @XmlElement(name = "MixedAgeClassesWarning")
    protected MixedAgeClassesWarningType mixedAgeClassesWarning;

    /**
     * Ruft den Wert der mixedAgeClassesWarning-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link MixedAgeClassesWarningType }
     *     
     */
    public MixedAgeClassesWarningType getMixedAgeClassesWarning() {
        return mixedAgeClassesWarning;
    }

    /**
     * Legt den Wert der mixedAgeClassesWarning-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link MixedAgeClassesWarningType }
     *     
     */
    public void setMixedAgeClassesWarning(MixedAgeClassesWarningType value) {
        this.mixedAgeClassesWarning = value;
    }

}
