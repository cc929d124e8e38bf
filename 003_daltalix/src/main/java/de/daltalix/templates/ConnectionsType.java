/*
 * JAXB-bound node of a recursive tree. Each node carries an ID, a name, two visibility flags, an
 * aggregator reference with string parameters, external connections by label, and child nodes of
 * the same type. Fields are bound directly and written in the propOrder sequence. Every list
 * getter creates an empty list on first access and returns that live list, so callers can read or
 * add without null checks.
 */
package de.daltalix.templates;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Knoten eines Aggregatorbaums einer Vorlage
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConnectionsType", propOrder = {"id", "name", "visAnalysis", "visCertificate", "aggregatorInfo", "externalConnections", "outputConnections"})
public class ConnectionsType {

    @XmlElement(name = "ID")
    protected int id;
    @XmlElement(name = "Name")
    protected String name;
    @XmlElement(name = "VisAnalysis")
    protected boolean visAnalysis;
    @XmlElement(name = "VisCertificate")
    protected boolean visCertificate;
    // Required only in the schema: without schema validation a missing element leaves this null,
    // and getAggregatorInfo then returns null.
    @XmlElement(name = "AggregatorInfo", required = true)
    protected AggregatorInfo aggregatorInfo;
    @XmlElement(name = "ExternalConnections")
    protected List<ExternalConnectionsType> externalConnections;
    @XmlElement(name = "OutputConnections")
    protected List<ConnectionsType> outputConnections;

    // Boxes the primitive field, so the result is never null and is 0 when the ID element is
    // absent.
    public Integer getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isVisAnalysis() {
        return visAnalysis;
    }

    public boolean isVisCertificate() {
        return visCertificate;
    }

    public AggregatorInfo getAggregatorInfo() {
        return aggregatorInfo;
    }

    public List<ExternalConnectionsType> getExternalConnections() {
        if (externalConnections == null) {
            externalConnections = new ArrayList<ExternalConnectionsType>();
        }
        return this.externalConnections;
    }

    public List<ConnectionsType> getOutputConnections() {
        if (outputConnections == null) {
            outputConnections = new ArrayList<ConnectionsType>();
        }
        return this.outputConnections;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"templateID", "parameters"})
    public static class AggregatorInfo {

        // Primitive, so an absent TemplateID reads as 0.
        @XmlElement(name = "TemplateID")
        protected int templateID;
        @XmlElement(name = "Parameters")
        protected List<String> parameters;

        public int getTemplateID() {
            return templateID;
        }

        public List<String> getParameters() {
            if (parameters == null) {
                parameters = new ArrayList<String>();
            }
            return this.parameters;
        }
    }
}
