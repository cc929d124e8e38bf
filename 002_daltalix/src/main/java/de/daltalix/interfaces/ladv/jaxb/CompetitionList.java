package de.daltalix.interfaces.ladv.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element name="competitionToPublish" type="{}CompetitionListItemType" maxOccurs="unbounded"/>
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
        "competitionToPublish"
})
@XmlRootElement(name = "competitionList")
public class CompetitionList {

    // Each item is written as a competitionToPublish element. The schema asks for at least one,
    // but an empty list still marshals, as a competitionList root with no children.
    protected List<CompetitionListItemType> competitionToPublish;

    /**
     * Gets the value of the competitionToPublish property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the competitionToPublish property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCompetitionToPublish().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CompetitionListItemType }
     * 
     * 
     */
    public List<CompetitionListItemType> getCompetitionToPublish() {
        // The list is created on first access so callers never receive null. It is kept, so items
        // added to the returned list are what gets marshalled.
        if (competitionToPublish == null) {
            competitionToPublish = new ArrayList<CompetitionListItemType>();
        }
        return this.competitionToPublish;
    }

}
