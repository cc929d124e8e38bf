package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für anonymous complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="AggregatorId" type="{http://www.daltalix.de/DaltaLix/Junior/}ResultAggregatorIdType"/&gt;
 *         &lt;element name="ProviderId" type="{http://www.daltalix.de/DaltaLix/Junior/}ResultProviderIdType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "aggregatorId",
    "providerId"
})
@XmlRootElement(name = "disconnectProviderFromResultAggregator")
public class DisconnectProviderFromResultAggregator {

    // @XmlRootElement makes this class the disconnectProviderFromResultAggregator message body.
    // Both IDs are primitive int, so an absent element gives 0. A field that was never set is sent
    // as 0, so "unset" and ID 0 cannot be told apart.
    @XmlElement(name = "AggregatorId")
    protected int aggregatorId;
    @XmlElement(name = "ProviderId")
    protected int providerId;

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
     * Ruft den Wert der providerId-Eigenschaft ab.
     * 
     */
    public int getProviderId() {
        return providerId;
    }

    /**
     * Legt den Wert der providerId-Eigenschaft fest.
     * 
     */
    public void setProviderId(int value) {
        this.providerId = value;
    }

}
