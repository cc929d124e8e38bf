/*
 * Request payload for getUiInfos that sends one UiInfoKeys element for each UiInfoKey in its list.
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
    "uiInfoKeys"
})
@XmlRootElement(name = "getUiInfos")
public class GetUiInfos {

    @XmlElement(name = "UiInfoKeys")
    protected List<UiInfoKey> uiInfoKeys;

    // Never returns null: the list is created on first access, and callers fill it in place
    // because there is no setter.
    public List<UiInfoKey> getUiInfoKeys() {
        if (uiInfoKeys == null) {
            uiInfoKeys = new ArrayList<UiInfoKey>();
        }
        return this.uiInfoKeys;
    }

}
