package de.daltalix.interfaces.ladv.result.jaxb;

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
 * Child elements are written in propOrder sequence, and its entries must match the field names
 * below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "combinedeventteam", propOrder = {
    "combinedeventreference",
    "evaluationgroupreference",
    "comment"
})
public class Combinedeventteam {

    // Element names come from these field names, so renaming a field changes the XML.
    protected List<Combinedeventreference> combinedeventreference;
    protected List<Evaluationgroupreference> evaluationgroupreference;
    protected String comment;
    // Required IDREF, resolved to the object with that ID in the same document. Callers must cast
    // it from Object.
    @XmlAttribute(name = "club", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object club;
    // Whitespace is collapsed; the ID must be unique document-wide.
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    // Primitive: reads as false when absent.
    @XmlAttribute(name = "noncompetitive", required = true)
    protected boolean noncompetitive;
    // Integer so that an absent attribute is null rather than 0.
    @XmlAttribute(name = "number")
    protected Integer number;
    // Primitive: reads as 0 when absent.
    @XmlAttribute(name = "place", required = true)
    protected int place;
    // Kept as unparsed text.
    @XmlAttribute(name = "result", required = true)
    protected String result;

    /**
     * Gets the value of the combinedeventreference property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the combinedeventreference property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCombinedeventreference().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Combinedeventreference }
     * 
     * 
     */
    public List<Combinedeventreference> getCombinedeventreference() {
        // Lazily created so callers always get a list; no elements are written while it is null or
        // empty.
        if (combinedeventreference == null) {
            combinedeventreference = new ArrayList<>();
        }
        return this.combinedeventreference;
    }

    /**
     * Gets the value of the evaluationgroupreference property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the evaluationgroupreference property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEvaluationgroupreference().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Evaluationgroupreference }
     * 
     * 
     */
    public List<Evaluationgroupreference> getEvaluationgroupreference() {
        if (evaluationgroupreference == null) {
            evaluationgroupreference = new ArrayList<>();
        }
        return this.evaluationgroupreference;
    }

    /**
     * Ruft den Wert der comment-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComment() {
        return comment;
    }

    /**
     * Legt den Wert der comment-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComment(String value) {
        this.comment = value;
    }

    /**
     * Ruft den Wert der club-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getClub() {
        return club;
    }

    /**
     * Legt den Wert der club-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setClub(Object value) {
        this.club = value;
    }

    /**
     * Ruft den Wert der id-Eigenschaft ab.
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
     * Legt den Wert der id-Eigenschaft fest.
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
     * Ruft den Wert der noncompetitive-Eigenschaft ab.
     * 
     */
    public boolean isNoncompetitive() {
        return noncompetitive;
    }

    /**
     * Legt den Wert der noncompetitive-Eigenschaft fest.
     * 
     */
    public void setNoncompetitive(boolean value) {
        this.noncompetitive = value;
    }

    /**
     * Ruft den Wert der number-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNumber() {
        return number;
    }

    /**
     * Legt den Wert der number-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNumber(Integer value) {
        this.number = value;
    }

    /**
     * Ruft den Wert der place-Eigenschaft ab.
     * 
     */
    public int getPlace() {
        return place;
    }

    /**
     * Legt den Wert der place-Eigenschaft fest.
     * 
     */
    public void setPlace(int value) {
        this.place = value;
    }

    /**
     * Ruft den Wert der result-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResult() {
        return result;
    }

    /**
     * Legt den Wert der result-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResult(String value) {
        this.result = value;
    }

}
