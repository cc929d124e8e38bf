/*
 * Maps the getCupResponse root element, which wraps at most one CupType.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cup"
})
@XmlRootElement(name = "getCupResponse")
public class GetCupResponse {

    // Without @XmlElement, JAXB names the element after the field, so it is read and written as
    // cup. The getter returns null when the element is absent.
    protected CupType cup;

    public CupType getCup() {
        return cup;
    }

    public void setCup(CupType value) {
        this.cup = value;
    }

}
