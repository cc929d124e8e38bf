/*
 * Template parameter with a required name and an optional numeric default, both bound to XML
 * elements.
 */
package de.daltalix.templates;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Parameter eines Vorlagen-Aggregators mit Vorgabewert
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParametersType", propOrder = {"name", "defaultValue"})
public class ParametersType {

    @XmlElement(name = "Name", required = true)
    protected String name;
    // Boxed, so a missing DefaultValue is null and stays distinct from an explicit 0.0.
    @XmlElement(name = "DefaultValue")
    protected Double defaultValue;

    public String getName() {
        return name;
    }

    public Double getDefaultValue() {
        return defaultValue;
    }
}
