package de.daltalix.interfaces.ladv.result.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for individualteam complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "individualteam", propOrder = {
        "individualreference",
        "evaluationgroupreference",
        "comment"
})
public class Individualteam {

    // Element names derive from these field names, which propOrder also lists. Renaming one
    // changes the XML and needs the matching propOrder entry.
    protected List<Individualreference> individualreference;
    protected List<Evaluationgroupreference> evaluationgroupreference;
    protected String comment;
    // club must reference an object bound with @XmlID. It resolves to that object on unmarshal and
    // is written as its ID on marshal. Callers cast the Object.
    @XmlAttribute(name = "club", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object club;
    // Primitive fields: a missing noncompetitive or place attribute leaves false or 0.
    @XmlAttribute(name = "noncompetitive", required = true)
    protected boolean noncompetitive;
    // number is optional. It is null when absent and omitted on marshal.
    @XmlAttribute(name = "number")
    protected Integer number;
    @XmlAttribute(name = "place", required = true)
    protected int place;
    // result is kept as raw text and is not parsed here.
    @XmlAttribute(name = "result", required = true)
    protected String result;

    /**
     * Gets the value of the individualreference property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the individualreference property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    getIndividualreference().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Individualreference }</p>
     */
    public List<Individualreference> getIndividualreference() {
        // Lazily created so the getter never returns null. An empty list writes no
        // individualreference elements.
        if (individualreference == null) {
            individualreference = new ArrayList<>();
        }
        return this.individualreference;
    }

    /**
     * Gets the value of the evaluationgroupreference property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the evaluationgroupreference property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    getEvaluationgroupreference().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Evaluationgroupreference }</p>
     */
    public List<Evaluationgroupreference> getEvaluationgroupreference() {
        if (evaluationgroupreference == null) {
            evaluationgroupreference = new ArrayList<>();
        }
        return this.evaluationgroupreference;
    }

    /**
     * Gets the value of the comment property.
     */
    public String getComment() {
        return comment;
    }

    /**
     * Sets the value of the comment property.
     */
    public void setComment(String value) {
        this.comment = value;
    }

    /**
     * Gets the value of the club property.
     */
    public Object getClub() {
        return club;
    }

    /**
     * Sets the value of the club property.
     */
    public void setClub(Object value) {
        this.club = value;
    }

    /**
     * Gets the value of the noncompetitive property.
     */
    public boolean isNoncompetitive() {
        return noncompetitive;
    }

    /**
     * Sets the value of the noncompetitive property.
     */
    public void setNoncompetitive(boolean value) {
        this.noncompetitive = value;
    }

    /**
     * Gets the value of the number property.
     */
    public Integer getNumber() {
        return number;
    }

    /**
     * Sets the value of the number property.
     */
    public void setNumber(Integer value) {
        this.number = value;
    }

    /**
     * Gets the value of the place property.
     */
    public int getPlace() {
        return place;
    }

    /**
     * Sets the value of the place property.
     */
    public void setPlace(int value) {
        this.place = value;
    }

    /**
     * Gets the value of the result property.
     */
    public String getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     */
    public void setResult(String value) {
        this.result = value;
    }

}
