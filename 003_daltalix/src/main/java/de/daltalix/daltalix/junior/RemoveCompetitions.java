package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts CupID first, then the repeated CompetitionIDs, then forceRemoveAggregators.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "cupID",
        "competitionIDs",
        "forceRemoveAggregators"
})
@XmlRootElement(name = "removeCompetitions")
public class RemoveCompetitions {

    @XmlElement(name = "CupID")
    protected int cupID;
    // Each ID becomes its own CompetitionIDs element, so IDs 2 and 5 give two CompetitionIDs
    // elements in list order.
    @XmlElement(name = "CompetitionIDs", type = Integer.class)
    protected List<Integer> competitionIDs;
    // Without @XmlElement, the lowercase field name is the element name. null means the element is
    // absent and it is not written.
    protected Boolean forceRemoveAggregators;

    /**
     * ruft den Wert der cupID-Eigenschaft ab.
     */
    public int getCupID() {
        return cupID;
    }

    /**
     * legt den Wert der cupID-Eigenschaft fest.
     */
    public void setCupID(int value) {
        this.cupID = value;
    }

    /**
     * Gets the value of the competitionIDs property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the competitionIDs property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCompetitionIDs().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     */
    public List<Integer> getCompetitionIDs() {
        // The list is created lazily, so callers never get null. An empty list writes no
        // CompetitionIDs elements.
        if (competitionIDs == null) {
            competitionIDs = new ArrayList<Integer>();
        }
        return this.competitionIDs;
    }

    /**
     * ruft den Wert der forceRemoveAggregators-Eigenschaft ab.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isForceRemoveAggregators() {
        return forceRemoveAggregators;
    }

    /**
     * legt den Wert der forceRemoveAggregators-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setForceRemoveAggregators(Boolean value) {
        this.forceRemoveAggregators = value;
    }

}
