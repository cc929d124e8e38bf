package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element modifyAggregatorCollection. propOrder writes Id before AggregatorCollection.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "id",
    "aggregatorCollection"
})
@XmlRootElement(name = "modifyAggregatorCollection")
public class ModifyAggregatorCollection {

    // Primitive int, so a missing Id reads as 0 and is always marshalled.
    @XmlElement(name = "Id")
    protected int id;
    // The element is named AggregatorCollection although its type is AggregatorCollectionInfoType.
    // required holds in the schema only, not in the setter.
    @XmlElement(name = "AggregatorCollection", required = true)
    protected AggregatorCollectionInfoType aggregatorCollection;

    /**
     * Ruft den Wert der id-Eigenschaft ab.
     * 
     */
    public int getId() {
        return id;
    }

    /**
     * Legt den Wert der id-Eigenschaft fest.
     * 
     */
    public void setId(int value) {
        this.id = value;
    }

    /**
     * Ruft den Wert der aggregatorCollection-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link AggregatorCollectionInfoType }
     *     
     */
    public AggregatorCollectionInfoType getAggregatorCollection() {
        return aggregatorCollection;
    }

    /**
     * Legt den Wert der aggregatorCollection-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link AggregatorCollectionInfoType }
     *     
     */
    public void setAggregatorCollection(AggregatorCollectionInfoType value) {
        this.aggregatorCollection = value;
    }

}
