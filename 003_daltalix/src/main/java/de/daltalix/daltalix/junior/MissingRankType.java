package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes Before ahead of After. Each name must match a field exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MissingRankType", propOrder = {
    "before",
    "after"
})
public class MissingRankType {

    // Optional, so getBefore returns null when the element is absent.
    @XmlElement(name = "Before")
    protected ParticipantRankType before;
    // Required in the schema, but nothing here stops the field from staying null.
    @XmlElement(name = "After", required = true)
    protected ParticipantRankType after;

    /**
     * Ruft den Wert der before-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ParticipantRankType }
     *     
     */
    public ParticipantRankType getBefore() {
        return before;
    }

    /**
     * Legt den Wert der before-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ParticipantRankType }
     *     
     */
    public void setBefore(ParticipantRankType value) {
        this.before = value;
    }

    /**
     * Ruft den Wert der after-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ParticipantRankType }
     *     
     */
    public ParticipantRankType getAfter() {
        return after;
    }

    /**
     * Legt den Wert der after-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ParticipantRankType }
     *     
     */
    public void setAfter(ParticipantRankType value) {
        this.after = value;
    }

}
