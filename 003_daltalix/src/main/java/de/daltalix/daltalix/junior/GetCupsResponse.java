/*
 * Maps the getCupsResponse root element, collecting repeated Cups children into a list of CupType.
 */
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
    "cups"
})
@XmlRootElement(name = "getCupsResponse")
public class GetCupsResponse {

    @XmlElement(name = "Cups")
    protected List<CupType> cups;

    // Never returns null. The list is created on first call and returned as the live field for
    // adding entries.
    public List<CupType> getCups() {
        if (cups == null) {
            cups = new ArrayList<CupType>();
        }
        return this.cups;
    }

}
