/*
 * Request root element removeAggregatorCollection that carries a single collection ID.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "id"
})
@XmlRootElement(name = "removeAggregatorCollection")
public class RemoveAggregatorCollection {

    // Without an @XmlElement name, FIELD access makes JAXB use the field name, giving a lower-case
    // id element unlike the capitalized names elsewhere; unset, it is sent as 0.
    protected int id;

    /**
     * ruft den Wert der id-Eigenschaft ab.
     */
    public int getId() {
        return id;
    }

    /**
     * legt den Wert der id-Eigenschaft fest.
     */
    public void setId(int value) {
        this.id = value;
    }

}
