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
 * <p>Java class for individual complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="individual">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="comment" type="{}comment" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="performance" type="{}performance" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="alliance" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="athlete" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="event" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *       &lt;attribute name="lateregistration" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="notranked" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "individual", propOrder = {
    "comment",
    "performance"
})
public class Individual {

    // Has no setter: callers mutate the list returned by getComment(). A null list and an empty
    // list both marshal to no comment elements.
    protected List<Comment> comment;
    // Optional; null means no performance element is written.
    protected Performance performance;
    // Optional IDREF typed Object, so any object owning a matching ID can appear here after
    // unmarshal.
    @XmlAttribute(name = "alliance")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object alliance;
    // Unlike Participant.athlete, this reference is untyped Object. Casting to Athlete needs an
    // instanceof check, because an ID of another element type resolves just as well.
    @XmlAttribute(name = "athlete", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object athlete;
    // Also untyped; it resolves to whichever object in the document owns the referenced ID.
    @XmlAttribute(name = "event", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object event;
    // The entry's own XML ID. It shares the document-wide ID space with athletes, clubs and
    // events.
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    // Boolean rather than boolean so that absence stays null. Unboxing isLateregistration() or
    // isNotranked() in a condition throws NullPointerException when the attribute was missing.
    @XmlAttribute(name = "lateregistration")
    protected Boolean lateregistration;
    @XmlAttribute(name = "notranked")
    protected Boolean notranked;

    /**
     * Gets the value of the comment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the comment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getComment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Comment }
     * 
     * 
     */
    public List<Comment> getComment() {
        // Created on first access, so getComment() never returns null and the field stays null
        // until someone asks for it.
        if (comment == null) {
            comment = new ArrayList<Comment>();
        }
        return this.comment;
    }

    /**
     * Gets the value of the performance property.
     * 
     * @return
     *     possible object is
     *     {@link Performance }
     *     
     */
    public Performance getPerformance() {
        return performance;
    }

    /**
     * Sets the value of the performance property.
     * 
     * @param value
     *     allowed object is
     *     {@link Performance }
     *     
     */
    public void setPerformance(Performance value) {
        this.performance = value;
    }

    /**
     * Gets the value of the alliance property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getAlliance() {
        return alliance;
    }

    /**
     * Sets the value of the alliance property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setAlliance(Object value) {
        this.alliance = value;
    }

    /**
     * Gets the value of the athlete property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getAthlete() {
        return athlete;
    }

    /**
     * Sets the value of the athlete property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setAthlete(Object value) {
        this.athlete = value;
    }

    /**
     * Gets the value of the event property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getEvent() {
        return event;
    }

    /**
     * Sets the value of the event property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setEvent(Object value) {
        this.event = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the lateregistration property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isLateregistration() {
        return lateregistration;
    }

    /**
     * Sets the value of the lateregistration property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setLateregistration(Boolean value) {
        this.lateregistration = value;
    }

    /**
     * Gets the value of the notranked property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isNotranked() {
        return notranked;
    }

    /**
     * Sets the value of the notranked property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNotranked(Boolean value) {
        this.notranked = value;
    }

}
