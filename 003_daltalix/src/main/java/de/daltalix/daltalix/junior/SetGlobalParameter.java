package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CompetitionId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="Parameters" type="GlobalParametersInfoType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "competitionId",
    "parameters"
})
@XmlRootElement(name = "setGlobalParameter")
public class SetGlobalParameter {

    // CompetitionId is written with a capital C here, unlike the lower-case competitionId in
    // setBillingPrice. Element names are matched exactly.
    @XmlElement(name = "CompetitionId")
    protected int competitionId;
    // At least one entry is expected by the schema. An empty list still marshals without error and
    // simply writes no Parameters element unless a schema is set for validation.
    @XmlElement(name = "Parameters", required = true)
    protected List<GlobalParametersInfoType> parameters;

    /**
     * Gets the value of the competitionId property.
     * 
     */
    public int getCompetitionId() {
        return competitionId;
    }

    /**
     * Sets the value of the competitionId property.
     * 
     */
    public void setCompetitionId(int value) {
        this.competitionId = value;
    }

    /**
     * Gets the value of the parameters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the parameters property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getParameters().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link GlobalParametersInfoType }
     * 
     * 
     */
    public List<GlobalParametersInfoType> getParameters() {
        // The list is never null; the first call creates an empty one that later additions go
        // into.
        if (parameters == null) {
            parameters = new ArrayList<GlobalParametersInfoType>();
        }
        return this.parameters;
    }

}
