package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 Input for AssignCompItemToCupMaster method.
 *                 
 *                 Provides the association of competition items to a cup master item.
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
 *         &lt;element name="ItemType" type="{urn:daltalix.de:Schema:Base}CupItemType"/>
 *         &lt;element name="CompItemID" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded"/>
 *         &lt;element name="CupItemID" type="{http://www.w3.org/2001/XMLSchema}int"/>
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
    "itemType",
    "compItemID",
    "cupItemID"
})
@XmlRootElement(name = "assignCompItemToCupMaster")
public class AssignCompItemToCupMaster {

    // Required; the enum is written as its string value. The setter does not enforce the required
    // flag, and a null value leaves the element out of the output.
    @XmlElement(name = "ItemType", required = true)
    @XmlSchemaType(name = "string")
    protected CupItemType itemType;
    // type = Integer.class tells JAXB the list's element type, since generics are erased. The
    // schema expects at least one CompItemID, yet the list may be empty or null; order and
    // duplicates pass through unchanged.
    @XmlElement(name = "CompItemID", type = Integer.class)
    protected List<Integer> compItemID;
    // Primitive int, so an absent CupItemID reads as 0.
    @XmlElement(name = "CupItemID")
    protected int cupItemID;

    /**
     * Gets the value of the itemType property.
     * 
     * @return
     *     possible object is
     *     {@link CupItemType }
     *     
     */
    public CupItemType getItemType() {
        return itemType;
    }

    /**
     * Sets the value of the itemType property.
     * 
     * @param value
     *     allowed object is
     *     {@link CupItemType }
     *     
     */
    public void setItemType(CupItemType value) {
        this.itemType = value;
    }

    /**
     * Gets the value of the compItemID property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the compItemID property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCompItemID().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getCompItemID() {
        // Unmarshalling sets fields directly, so this null check is the only place the list is
        // created when no CompItemID arrived.
        if (compItemID == null) {
            compItemID = new ArrayList<Integer>();
        }
        return this.compItemID;
    }

    /**
     * Gets the value of the cupItemID property.
     * 
     */
    public int getCupItemID() {
        return cupItemID;
    }

    /**
     * Sets the value of the cupItemID property.
     * 
     */
    public void setCupItemID(int value) {
        this.cupItemID = value;
    }

}
