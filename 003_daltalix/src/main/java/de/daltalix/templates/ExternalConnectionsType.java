package de.daltalix.templates;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Verbindung eines Aggregators zu einem Eingang der Gesamtwertung (über das Label)
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExternalConnectionsType", propOrder = {"refLabel"})
public class ExternalConnectionsType {

    @XmlElement(name = "RefLabel", required = true)
    protected String refLabel;

    public String getRefLabel() {
        return refLabel;
    }
}
