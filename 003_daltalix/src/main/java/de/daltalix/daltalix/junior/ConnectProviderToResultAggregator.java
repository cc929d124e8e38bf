/*
 * Request wrapper for connecting a provider to a result aggregator, carrying AggregatorId then
 * ProviderId as primitive ints, so both are always written and an unset ID goes out as 0.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "aggregatorId",
    "providerId"
})
@XmlRootElement(name = "connectProviderToResultAggregator")
public class ConnectProviderToResultAggregator {

    @XmlElement(name = "AggregatorId")
    protected int aggregatorId;
    // Neither ID is checked in this class; any check of it is left to the receiving side.
    @XmlElement(name = "ProviderId")
    protected int providerId;

    public int getAggregatorId() {
        return aggregatorId;
    }

    public void setAggregatorId(int value) {
        this.aggregatorId = value;
    }

    public int getProviderId() {
        return providerId;
    }

    public void setProviderId(int value) {
        this.providerId = value;
    }

}
