/*
 * JAXB root type ResultTemplate holding template parameters and aggregator trees. The trees are
 * nested as Inputs, then Aggregators, then a list of ConnectionsType nodes. Every level's getter
 * creates and stores an empty container when absent. So
 * getInputs().getAggregators().getExportAggregatorTreeNodeType() never hits null and returns a
 * live list that changes this template.
 */
package de.daltalix.templates;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Vorlage der Gesamtwertung (Ressource disciplinetemplates/*.art)
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultTemplateType", propOrder = {"globalParameters", "inputs"})
@XmlRootElement(name = "ResultTemplate")
public class ResultTemplateType {

    @XmlElement(name = "GlobalParameters")
    protected GlobalParametersType globalParameters;
    // Required in the schema, yet the getter replaces a missing element with an empty Inputs, so
    // absence looks like an empty aggregator list.
    @XmlElement(name = "Inputs", required = true)
    protected Inputs inputs;

    public GlobalParametersType getGlobalParameters() {
        if (globalParameters == null) {
            globalParameters = new GlobalParametersType();
        }
        return globalParameters;
    }

    public Inputs getInputs() {
        if (inputs == null) {
            inputs = new Inputs();
        }
        return inputs;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"aggregators"})
    public static class Inputs {

        @XmlElement(name = "Aggregators", required = true)
        protected Aggregators aggregators;

        public Aggregators getAggregators() {
            if (aggregators == null) {
                aggregators = new Aggregators();
            }
            return aggregators;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"exportAggregatorTreeNodeType"})
        public static class Aggregators {

            // Each ExportAggregatorTreeNodeType element is one ConnectionsType node, whose
            // children hang off its output connections.
            @XmlElement(name = "ExportAggregatorTreeNodeType")
            protected List<ConnectionsType> exportAggregatorTreeNodeType;

            public List<ConnectionsType> getExportAggregatorTreeNodeType() {
                if (exportAggregatorTreeNodeType == null) {
                    exportAggregatorTreeNodeType = new ArrayList<ConnectionsType>();
                }
                return this.exportAggregatorTreeNodeType;
            }
        }
    }
}
