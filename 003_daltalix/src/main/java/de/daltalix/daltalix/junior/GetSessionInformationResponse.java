/*
 * Maps the getSessionInformationResponse root element, collecting repeated children into a list of
 * SessionInformationsType.
 */
package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sessionInfomations"
})
@XmlRootElement(name = "getSessionInformationResponse")
public class GetSessionInformationResponse {

    // Without @XmlElement, the element name is exactly the field name sessionInfomations. Renaming
    // the field changes which element JAXB reads and writes.
    protected List<SessionInformationsType> sessionInfomations;

    // Lazily creates the list and returns the same instance, so callers never get null.
    public List<SessionInformationsType> getSessionInfomations() {
        if (sessionInfomations == null) {
            sessionInfomations = new ArrayList<SessionInformationsType>();
        }
        return this.sessionInfomations;
    }

}
