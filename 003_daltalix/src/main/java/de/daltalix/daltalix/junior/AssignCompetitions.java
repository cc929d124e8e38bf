package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 Input for AssignCompetitions method.
 *             
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CupID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="NewCompetitionIDs" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded"/>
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
    "cupID",
    "newCompetitionIDs"
})
@XmlRootElement(name = "assignCompetitions")
public class AssignCompetitions {

    // Primitive int, so an absent CupID reads as 0.
    @XmlElement(name = "CupID")
    protected int cupID;
    // The schema expects at least one NewCompetitionIDs element, but nothing here checks it; an
    // empty list marshals to no elements. type = Integer.class names the list's element type for
    // JAXB.
    @XmlElement(name = "NewCompetitionIDs", type = Integer.class)
    protected List<Integer> newCompetitionIDs;

    /**
     * Gets the value of the cupID property.
     * 
     */
    public int getCupID() {
        return cupID;
    }

    /**
     * Sets the value of the cupID property.
     * 
     */
    public void setCupID(int value) {
        this.cupID = value;
    }

    /**
     * Gets the value of the newCompetitionIDs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the newCompetitionIDs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNewCompetitionIDs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getNewCompetitionIDs() {
        // Created lazily because unmarshalling writes the field directly and leaves it null when
        // no elements were read.
        if (newCompetitionIDs == null) {
            newCompetitionIDs = new ArrayList<Integer>();
        }
        return this.newCompetitionIDs;
    }

}
