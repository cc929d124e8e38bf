/*
 * Reply to getUiInfos holding UiInfoKeyValuePair entries, each marshalled as its own UiInfos
 * element.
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
    "uiInfos"
})
@XmlRootElement(name = "getUiInfosResponse")
public class GetUiInfosResponse {

    @XmlElement(name = "UiInfos")
    protected List<UiInfoKeyValuePair> uiInfos;

    // Returns the same live list on every call, creating it empty when no UiInfos element was read
    // or none was added yet.
    public List<UiInfoKeyValuePair> getUiInfos() {
        if (uiInfos == null) {
            uiInfos = new ArrayList<UiInfoKeyValuePair>();
        }
        return this.uiInfos;
    }

}
