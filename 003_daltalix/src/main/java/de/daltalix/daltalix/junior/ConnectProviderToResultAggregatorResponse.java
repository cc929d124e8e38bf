/*
 * Reply wrapper for the provider connection call, whose single optional Warnings child is what
 * CompetitionManagementPortType.connectProviderToResultAggregator hands back to its caller.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "warnings"
})
@XmlRootElement(name = "connectProviderToResultAggregatorResponse")
public class ConnectProviderToResultAggregatorResponse {

    // Null when the reply has no Warnings element; the warning type itself has no properties to
    // read.
    @XmlElement(name = "Warnings")
    protected ConnectProviderToResultAggregatorWarningType warnings;

    public ConnectProviderToResultAggregatorWarningType getWarnings() {
        return warnings;
    }

    public void setWarnings(ConnectProviderToResultAggregatorWarningType value) {
        this.warnings = value;
    }

}
