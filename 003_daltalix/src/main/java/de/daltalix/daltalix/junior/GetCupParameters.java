/*
 * Request for getCupParameters carrying a single cup identifier as the CupId element.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cupId"
})
@XmlRootElement(name = "getCupParameters")
public class GetCupParameters {

    // A primitive int, so an unset value is sent as 0 instead of being left out.
    @XmlElement(name = "CupId")
    protected int cupId;

    public int getCupId() {
        return cupId;
    }

    public void setCupId(int value) {
        this.cupId = value;
    }

}
