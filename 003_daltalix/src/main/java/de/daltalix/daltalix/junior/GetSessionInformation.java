/*
 * Request for getSessionInformation carrying a session ID, a list of keys and a removeItems flag.
 * None of the fields has @XmlElement, so each element takes the field's exact name.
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
    "sessionId",
    "keys",
    "removeItems"
})
@XmlRootElement(name = "getSessionInformation")
public class GetSessionInformation {

    // The element names come from the field names here, so renaming any of these fields changes
    // the XML itself.
    protected String sessionId;
    protected List<String> keys;
    // A primitive boolean, so removeItems is always written, as false by default.
    protected boolean removeItems;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    // Creates the keys list on first call and returns it live. Each added string becomes its own
    // keys element.
    public List<String> getKeys() {
        if (keys == null) {
            keys = new ArrayList<String>();
        }
        return this.keys;
    }

    public boolean isRemoveItems() {
        return removeItems;
    }

    public void setRemoveItems(boolean value) {
        this.removeItems = value;
    }

}
