/*
 * Request root element removeCup, whose only content is the CupID of the cup it targets.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "cupID"
})
@XmlRootElement(name = "removeCup")
public class RemoveCup {

    // Primitive int read and written directly by JAXB through FIELD access; a value never set
    // marshals as 0.
    @XmlElement(name = "CupID")
    protected int cupID;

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

}
