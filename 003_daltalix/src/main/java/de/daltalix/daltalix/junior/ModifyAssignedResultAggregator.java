package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "aggregatorId",
    "aggregatorInfo"
})
@XmlRootElement(name = "modifyAssignedResultAggregator")
public class ModifyAssignedResultAggregator {

    // Primitive int: a missing AggregatorId reads as 0 and is always written.
    @XmlElement(name = "AggregatorId")
    protected int aggregatorId;
    // No name is given, so the element is aggregatorInfo in lower camel case, unlike AggregatorId.
    // Renaming the field changes the XML. Required in the schema only.
    @XmlElement(required = true)
    protected ResultAggregatorInstanceInfoType aggregatorInfo;

    /**
     * Ruft den Wert der aggregatorId-Eigenschaft ab.
     * 
     */
    public int getAggregatorId() {
        return aggregatorId;
    }

    /**
     * Legt den Wert der aggregatorId-Eigenschaft fest.
     * 
     */
    public void setAggregatorId(int value) {
        this.aggregatorId = value;
    }

    /**
     * Ruft den Wert der aggregatorInfo-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ResultAggregatorInstanceInfoType }
     *     
     */
    public ResultAggregatorInstanceInfoType getAggregatorInfo() {
        return aggregatorInfo;
    }

    /**
     * Legt den Wert der aggregatorInfo-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ResultAggregatorInstanceInfoType }
     *     
     */
    public void setAggregatorInfo(ResultAggregatorInstanceInfoType value) {
        this.aggregatorInfo = value;
    }

}
