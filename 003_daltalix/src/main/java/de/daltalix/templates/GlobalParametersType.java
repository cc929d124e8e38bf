/*
 * JAXB wrapper holding template parameters as repeated Parameters elements, each a name with an
 * optional default.
 */
package de.daltalix.templates;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Liste der Veranstaltungsparameter einer Vorlage
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GlobalParametersType", propOrder = {"parameters"})
public class GlobalParametersType {

    @XmlElement(name = "Parameters")
    protected List<ParametersType> parameters;

    // Creates and keeps the list lazily, so a template without parameters reads as empty and
    // additions go into this object.
    public List<ParametersType> getParameters() {
        if (parameters == null) {
            parameters = new ArrayList<ParametersType>();
        }
        return this.parameters;
    }
}
