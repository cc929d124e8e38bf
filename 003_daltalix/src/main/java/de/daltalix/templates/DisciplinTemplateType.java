/*
 * JAXB root type DisciplinTemplate describing one discipline: heat and assignment settings, result
 * type and format, an optional height list text, a print-attempts count, template parameters and a
 * wrapper around aggregator trees. Getters for the optional containers create and store an empty
 * one on first call. Repeated calls therefore return the same object, and additions persist in the
 * template. getResultFormat instead substitutes a default without storing it.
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
 * Disziplinvorlage (Ressource disciplinetemplates/*.adt)
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisciplinTemplateType", propOrder = {"disciplinInfo", "resultType", "resultFormat", "heightList", "printAttempts", "globalParameters", "outputConnections"})
@XmlRootElement(name = "DisciplinTemplate")
public class DisciplinTemplateType {

    @XmlElement(name = "DisciplinInfo", required = true)
    protected DisciplinInfo disciplinInfo;
    @XmlElement(name = "ResultType", required = true)
    protected ResultTypeType resultType;
    @XmlElement(name = "ResultFormat")
    protected ResultFormatType resultFormat;
    // Kept as raw text; nothing in this class parses it.
    @XmlElement(name = "HeightList")
    protected String heightList;
    // Boxed, so it is null when PrintAttempts is absent; unboxing it without a check throws
    // NullPointerException.
    @XmlElement(name = "PrintAttempts")
    protected Integer printAttempts;
    @XmlElement(name = "GlobalParameters")
    protected GlobalParametersType globalParameters;
    // Wrapper type, so the XML nests the list as OutputConnections elements inside one
    // OutputConnections element.
    @XmlElement(name = "OutputConnections")
    protected OutputConnections outputConnections;

    public DisciplinInfo getDisciplinInfo() {
        return disciplinInfo;
    }

    public ResultTypeType getResultType() {
        return resultType;
    }

    // A template without ResultFormat yields RF_DEFAULT while the field stays null; one with
    // RF_HEIGHT yields RF_HEIGHT.
    public ResultFormatType getResultFormat() {
        return resultFormat == null ? ResultFormatType.RF_DEFAULT : resultFormat;
    }

    public String getHeightList() {
        return heightList;
    }

    public Integer getPrintAttempts() {
        return printAttempts;
    }

    public GlobalParametersType getGlobalParameters() {
        if (globalParameters == null) {
            globalParameters = new GlobalParametersType();
        }
        return globalParameters;
    }

    public OutputConnections getOutputConnections() {
        if (outputConnections == null) {
            outputConnections = new OutputConnections();
        }
        return outputConnections;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"maxParticipantsPerHeat", "resultAssignment", "squadAssignment", "resultTableType"})
    public static class DisciplinInfo {

        // Null when the element is absent, unlike the primitive fields of ResultTableType, which
        // read as false and 0.
        @XmlElement(name = "MaxParticipantsPerHeat")
        protected Integer maxParticipantsPerHeat;
        // Required in the schema, but like the other required elements it stays null when missing
        // and unvalidated.
        @XmlElement(name = "ResultAssignment", required = true)
        protected ResultAssignmentType resultAssignment;
        @XmlElement(name = "SquadAssignment", required = true)
        protected SquadAssignmentType squadAssignment;
        @XmlElement(name = "ResultTableType", required = true)
        protected ResultTableType resultTableType;

        public Integer getMaxParticipantsPerHeat() {
            return maxParticipantsPerHeat;
        }

        public ResultAssignmentType getResultAssignment() {
            return resultAssignment;
        }

        public SquadAssignmentType getSquadAssignment() {
            return squadAssignment;
        }

        public ResultTableType getResultTableType() {
            return resultTableType;
        }

        // Both fields are primitives, so absent elements read as false and 0.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"team", "resultsPerRow"})
        public static class ResultTableType {

            @XmlElement(name = "Team")
            protected boolean team;
            @XmlElement(name = "ResultsPerRow")
            protected int resultsPerRow;

            public boolean isTeam() {
                return team;
            }

            public int getResultsPerRow() {
                return resultsPerRow;
            }
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"outputConnections"})
    public static class OutputConnections {

        @XmlElement(name = "OutputConnections")
        protected List<ConnectionsType> outputConnections;

        // Creates the list on first call and returns the live list, so an empty wrapper yields an
        // empty, modifiable list.
        public List<ConnectionsType> getOutputConnections() {
            if (outputConnections == null) {
                outputConnections = new ArrayList<ConnectionsType>();
            }
            return this.outputConnections;
        }
    }
}
