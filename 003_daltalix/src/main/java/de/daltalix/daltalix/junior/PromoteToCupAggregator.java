package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This anonymous type is used only as the promoteToCupAggregator root element. propOrder fixes the
 * order AggregatorID, CupID, resolveParameters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "aggregatorID",
        "cupID",
        "resolveParameters"
})
@XmlRootElement(name = "promoteToCupAggregator")
public class PromoteToCupAggregator {

    @XmlElement(name = "AggregatorID")
    protected int aggregatorID;
    @XmlElement(name = "CupID")
    protected int cupID;
    // Without @XmlElement, the element name is the lowercase field name resolveParameters, unlike
    // its capitalised siblings. null means the element is absent and it is not written.
    protected Boolean resolveParameters;

    /**
     * ruft den Wert der aggregatorID-Eigenschaft ab.
     */
    public int getAggregatorID() {
        return aggregatorID;
    }

    /**
     * legt den Wert der aggregatorID-Eigenschaft fest.
     */
    public void setAggregatorID(int value) {
        this.aggregatorID = value;
    }

    /**
     * ruft den Wert der cupID-Eigenschaft ab.
     */
    public int getCupID() {
        return cupID;
    }

    /**
     * legt den Wert der cupID-Eigenschaft fest.
     */
    public void setCupID(int value) {
        this.cupID = value;
    }

    /**
     * ruft den Wert der resolveParameters-Eigenschaft ab.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isResolveParameters() {
        return resolveParameters;
    }

    /**
     * legt den Wert der resolveParameters-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setResolveParameters(Boolean value) {
        this.resolveParameters = value;
    }

}
