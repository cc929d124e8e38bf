package de.daltalix.interfaces.ladv.v07.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for relay complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="relay"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://www.ladv.de/xml/sdk}participant" maxOccurs="unbounded"/&gt;
 *         &lt;element ref="{http://www.ladv.de/xml/sdk}performance" minOccurs="0"/&gt;
 *         &lt;element ref="{http://www.ladv.de/xml/sdk}comment" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" /&gt;
 *       &lt;attribute name="club" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" /&gt;
 *       &lt;attribute name="event" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" /&gt;
 *       &lt;attribute name="lateregistration" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="notranked" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "relay", propOrder = {
        "participant",
        "performance",
        "comment"
})
public class Relay {

    // The schema requires at least one participant, but an empty list is marshalled without error
    // as a relay with no participant element.
    protected List<Participant> participant;
    // Optional; null leaves the performance element out.
    protected Performance performance;
    protected List<Comment> comment;
    // Collapsed on reading: leading and trailing whitespace is removed and inner runs become one
    // space, so " R 1 " is stored as "R 1". The value must be unique across the document, because
    // IDREF attributes resolve against it.
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    // Holds the referenced object, not its id string. JAXB writes that object's @XmlID value, so
    // the object must come from a class with an @XmlID property and should be marshalled in the
    // same document.
    @XmlAttribute(name = "club", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object club;
    // Same reference rule as club. On reading, the object is resolved by matching the id.
    @XmlAttribute(name = "event", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object event;
    // Boolean wrapper, so null means absent and is not written; unbox only after a null check.
    @XmlAttribute(name = "lateregistration")
    protected Boolean lateregistration;
    @XmlAttribute(name = "notranked")
    protected Boolean notranked;

    /**
     * Gets the value of the participant property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the participant property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getParticipant().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Participant }
     */
    public List<Participant> getParticipant() {
        // Never null after this call, and an empty list marshals no participant element.
        if (participant == null) {
            participant = new ArrayList<>();
        }
        return this.participant;
    }

    /**
     * Gets the value of the performance property.
     *
     * @return possible object is
     * {@link Performance }
     */
    public Performance getPerformance() {
        return performance;
    }

    /**
     * Sets the value of the performance property.
     *
     * @param value allowed object is
     *              {@link Performance }
     */
    public void setPerformance(Performance value) {
        this.performance = value;
    }

    /**
     * Gets the value of the comment property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the comment property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getComment().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Comment }
     */
    public List<Comment> getComment() {
        // Comments are optional, so an empty list is valid and writes nothing.
        if (comment == null) {
            comment = new ArrayList<>();
        }
        return this.comment;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the club property.
     *
     * @return possible object is
     * {@link Object }
     */
    public Object getClub() {
        // The result is the resolved object, typed as Object; check its class before casting.
        return club;
    }

    /**
     * Sets the value of the club property.
     *
     * @param value allowed object is
     *              {@link Object }
     */
    public void setClub(Object value) {
        this.club = value;
    }

    /**
     * Gets the value of the event property.
     *
     * @return possible object is
     * {@link Object }
     */
    public Object getEvent() {
        return event;
    }

    /**
     * Sets the value of the event property.
     *
     * @param value allowed object is
     *              {@link Object }
     */
    public void setEvent(Object value) {
        this.event = value;
    }

    /**
     * Gets the value of the lateregistration property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isLateregistration() {
        return lateregistration;
    }

    /**
     * Sets the value of the lateregistration property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setLateregistration(Boolean value) {
        this.lateregistration = value;
    }

    /**
     * Gets the value of the notranked property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isNotranked() {
        return notranked;
    }

    /**
     * Sets the value of the notranked property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setNotranked(Boolean value) {
        this.notranked = value;
    }

}
