/*
 * Request for getCustomCupColumns identifying a cup and a CupItemType. JAXB writes CupID before
 * CupItemTyp as propOrder fixes.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cupID",
    "cupItemTyp"
})
@XmlRootElement(name = "getCustomCupColumns")
public class GetCustomCupColumns {

    // A primitive int that is always marshalled, as 0 if never set.
    @XmlElement(name = "CupID")
    protected int cupID;
    // An object reference. Left null, the CupItemTyp element is omitted, unlike CupID.
    @XmlElement(name = "CupItemTyp")
    protected CupItemType cupItemTyp;

    public int getCupID() {
        return cupID;
    }

    public void setCupID(int value) {
        this.cupID = value;
    }

    public CupItemType getCupItemTyp() {
        return cupItemTyp;
    }

    public void setCupItemTyp(CupItemType value) {
        this.cupItemTyp = value;
    }

}
