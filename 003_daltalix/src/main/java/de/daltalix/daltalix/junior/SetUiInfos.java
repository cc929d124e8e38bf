/*
 * Request payload for setUiInfos carrying a repeated UiInfos element of UiInfoKeyValueIdPair
 * entries.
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
@XmlRootElement(name = "setUiInfos")
public class SetUiInfos {

    @XmlElement(name = "UiInfos")
    protected List<UiInfoKeyValueIdPair> uiInfos;

    // Never returns null. The list is created on first call and is the only way to add entries,
    // because there is no setter.
    public List<UiInfoKeyValueIdPair> getUiInfos() {
        if (uiInfos == null) {
            uiInfos = new ArrayList<UiInfoKeyValueIdPair>();
        }
        return this.uiInfos;
    }

}
