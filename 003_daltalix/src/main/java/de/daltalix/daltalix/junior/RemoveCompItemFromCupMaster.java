package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "itemType",
        "cupID",
        "itemID"
})
@XmlRootElement(name = "removeCompItemFromCupMaster")
public class RemoveCompItemFromCupMaster {

    // The value is mapped to a schema string holding the CupItemType value. required only shapes
    // the schema, so this can still be null after unmarshal.
    @XmlElement(name = "ItemType", required = true)
    @XmlSchemaType(name = "string")
    protected CupItemType itemType;
    @XmlElement(name = "CupID")
    protected int cupID;
    // type = Integer.class binds each list entry as a separate ItemID element. IDs 4 and 9 give
    // two ItemID elements holding 4 and 9.
    @XmlElement(name = "ItemID", type = Integer.class)
    protected List<Integer> itemID;

    /**
     * ruft den Wert der itemType-Eigenschaft ab.
     *
     * @return possible object is
     * {@link CupItemType }
     */
    public CupItemType getItemType() {
        return itemType;
    }

    /**
     * legt den Wert der itemType-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link CupItemType }
     */
    public void setItemType(CupItemType value) {
        this.itemType = value;
    }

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
     * Gets the value of the itemID property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the itemID property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getItemID().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     */
    public List<Integer> getItemID() {
        // The list is created lazily, so it is never null. An empty list sends no ItemID elements,
        // and duplicates are kept as given.
        if (itemID == null) {
            itemID = new ArrayList<Integer>();
        }
        return this.itemID;
    }

}
