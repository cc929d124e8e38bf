/*
 * Request payload for getUiInfo carrying a string Key and an optional Integer AssotiatedId,
 * written in that order.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "key",
    "assotiatedId"
})
@XmlRootElement(name = "getUiInfo")
public class GetUiInfo {

    @XmlElement(name = "Key")
    protected String key;
    // A null value leaves the AssotiatedId element out of the message. The annotation name must
    // match the XML element exactly as written here, or the value is not read.
    @XmlElement(name = "AssotiatedId")
    protected Integer assotiatedId;

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public Integer getAssotiatedId() {
        return assotiatedId;
    }

    public void setAssotiatedId(Integer value) {
        this.assotiatedId = value;
    }

}
