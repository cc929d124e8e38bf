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
        "cupId",
        "key",
        "forceUsedParameter"
})
@XmlRootElement(name = "removeCupParameter")
public class RemoveCupParameter {

    @XmlElement(name = "CupId")
    protected int cupId;
    // required only affects the generated schema. JAXB still accepts a request with no Key
    // elements, and getKey then returns an empty list.
    @XmlElement(name = "Key", required = true)
    protected List<String> key;
    // Bound as lowercase forceUsedParameter because no @XmlElement names it. null means the
    // element was absent.
    protected Boolean forceUsedParameter;

    /**
     * ruft den Wert der cupId-Eigenschaft ab.
     */
    public int getCupId() {
        return cupId;
    }

    /**
     * legt den Wert der cupId-Eigenschaft fest.
     */
    public void setCupId(int value) {
        this.cupId = value;
    }

    /**
     * Gets the value of the key property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the key property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getKey().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getKey() {
        // The list is created lazily, so callers never see null. Each entry is a separate Key
        // element, so two keys become two Key elements in list order.
        if (key == null) {
            key = new ArrayList<String>();
        }
        return this.key;
    }

    /**
     * ruft den Wert der forceUsedParameter-Eigenschaft ab.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isForceUsedParameter() {
        return forceUsedParameter;
    }

    /**
     * legt den Wert der forceUsedParameter-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setForceUsedParameter(Boolean value) {
        this.forceUsedParameter = value;
    }

}
