/*
 * Reply to notifySessionClient with one boolean element named notified. Because the field is
 * primitive, it is always written and reads false when the element was absent.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "notified"
})
@XmlRootElement(name = "notifySessionClientResponse")
public class NotifySessionClientResponse {

    protected boolean notified;

    public boolean isNotified() {
        return notified;
    }

    public void setNotified(boolean value) {
        this.notified = value;
    }

}
