package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "id",
    "idOrder"
})
@XmlRootElement(name = "modifyAggregatorCollectionSortOrder")
public class ModifyAggregatorCollectionSortOrder {

    // Primitive int: a missing Id reads as 0 and is always written.
    @XmlElement(name = "Id")
    protected int id;
    // type = Integer.class binds each entry as one IdOrder element. Entries are written in list
    // order, so the list order is the order sent.
    @XmlElement(name = "IdOrder", type = Integer.class)
    protected List<Integer> idOrder;

    /**
     * Ruft den Wert der id-Eigenschaft ab.
     * 
     */
    public int getId() {
        return id;
    }

    /**
     * Legt den Wert der id-Eigenschaft fest.
     * 
     */
    public void setId(int value) {
        this.id = value;
    }

    /**
     * Gets the value of the idOrder property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the idOrder property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIdOrder().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getIdOrder() {
        // Never returns null and has no setter. Fill or reorder the returned live list.
        if (idOrder == null) {
            idOrder = new ArrayList<Integer>();
        }
        return this.idOrder;
    }

}
