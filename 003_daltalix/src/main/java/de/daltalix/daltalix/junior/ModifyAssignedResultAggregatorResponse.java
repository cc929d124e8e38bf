package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element whose only content is the Warnings wrapper.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "warnings"
})
@XmlRootElement(name = "modifyAssignedResultAggregatorResponse")
public class ModifyAssignedResultAggregatorResponse {

    // Required in the schema, yet getWarnings returns null when no Warnings element arrived. Check
    // before reading its content.
    @XmlElement(name = "Warnings", required = true)
    protected ModifyAssignedResultAggregatorWarningType warnings;

    /**
     * Ruft den Wert der warnings-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ModifyAssignedResultAggregatorWarningType }
     *     
     */
    public ModifyAssignedResultAggregatorWarningType getWarnings() {
        return warnings;
    }

    /**
     * Legt den Wert der warnings-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ModifyAssignedResultAggregatorWarningType }
     *     
     */
    public void setWarnings(ModifyAssignedResultAggregatorWarningType value) {
        this.warnings = value;
    }

}
