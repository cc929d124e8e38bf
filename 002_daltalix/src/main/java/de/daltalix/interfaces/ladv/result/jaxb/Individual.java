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
 * <p>Java class for individual complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "individual", propOrder = {"attempt", "evaluationgroupreference", "comment"})
public class Individual {

    // FIELD access with no @XmlElement means these field names become the child element names, and
    // propOrder refers to them by name. Renaming a field changes the XML and must be mirrored in
    // propOrder.
    protected List<Attempt> attempt;
    protected List<Evaluationgroupreference> evaluationgroupreference;
    protected String comment;
    // athlete must point at an object bound with @XmlID. Unmarshal replaces the IDREF text with
    // that object, and marshal writes back its ID. The Object type accepts any such class, so
    // callers must cast.
    @XmlAttribute(name = "athlete", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object athlete;
    // evaluatedpoints, points, result and wind stay as raw attribute text. No numeric parsing or
    // range check happens in this class.
    @XmlAttribute(name = "evaluatedpoints")
    protected String evaluatedpoints;
    // This is a Boolean wrapper, so it is null when the attribute is absent. isHandtime returns
    // that wrapper, and unboxing it directly throws NullPointerException on a missing attribute.
    @XmlAttribute(name = "handtime")
    protected Boolean handtime;
    // CollapsedStringAdapter trims the value and collapses inner whitespace runs on unmarshal, so
    // " a  b " becomes "a b". IDREFs pointing here must use the collapsed form. The value must be
    // unique within the document for references to resolve.
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    // Primitive boolean and int: an absent attribute leaves false or 0, which cannot be told apart
    // from an explicit value.
    @XmlAttribute(name = "noncompetitive", required = true)
    protected boolean noncompetitive;
    @XmlAttribute(name = "place", required = true)
    protected int place;
    @XmlAttribute(name = "points")
    protected String points;
    // These Integer wrappers are null when the attribute is absent, and a null is omitted on
    // marshal.
    @XmlAttribute(name = "qualificationround")
    protected Integer qualificationround;
    @XmlAttribute(name = "qualitype")
    protected QualiType qualitype;
    @XmlAttribute(name = "reactiontime")
    protected Integer reactiontime;
    @XmlAttribute(name = "result", required = true)
    protected String result;
    @XmlAttribute(name = "wind")
    protected String wind;

    /**
     * Gets the value of the attempt property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the attempt property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    getAttempt().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Attempt }</p>
     */
    public List<Attempt> getAttempt() {
        // Created on first access so callers never get null. An empty list marshals to no attempt
        // elements.
        if (attempt == null) {
            attempt = new ArrayList<>();
        }
        return this.attempt;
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
        // Same lazy creation as attempt. Adding to the returned list changes this object.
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
     * Gets the value of the athlete property.
     */
    public Object getAthlete() {
        return athlete;
    }

    /**
     * Sets the value of the athlete property.
     */
    public void setAthlete(Object value) {
        this.athlete = value;
    }

    /**
     * Gets the value of the evaluatedpoints property.
     */
    public String getEvaluatedpoints() {
        return evaluatedpoints;
    }

    /**
     * Sets the value of the evaluatedpoints property.
     */
    public void setEvaluatedpoints(String value) {
        this.evaluatedpoints = value;
    }

    /**
     * Gets the value of the handtime property.
     */
    public Boolean isHandtime() {
        return handtime;
    }

    /**
     * Sets the value of the handtime property.
     */
    public void setHandtime(Boolean value) {
        this.handtime = value;
    }

    /**
     * Gets the value of the id property.
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     */
    public void setId(String value) {
        this.id = value;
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
     * Gets the value of the points property.
     */
    public String getPoints() {
        return points;
    }

    /**
     * Sets the value of the points property.
     */
    public void setPoints(String value) {
        this.points = value;
    }

    /**
     * Gets the value of the qualificationround property.
     */
    public Integer getQualificationround() {
        return qualificationround;
    }

    /**
     * Sets the value of the qualificationround property.
     */
    public void setQualificationround(Integer value) {
        this.qualificationround = value;
    }

    /**
     * Gets the value of the qualitype property.
     */
    public QualiType getQualitype() {
        return qualitype;
    }

    /**
     * Sets the value of the qualitype property.
     */
    public void setQualitype(QualiType value) {
        this.qualitype = value;
    }

    /**
     * Gets the value of the reactiontime property.
     */
    public Integer getReactiontime() {
        return reactiontime;
    }

    /**
     * Sets the value of the reactiontime property.
     */
    public void setReactiontime(Integer value) {
        this.reactiontime = value;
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

    /**
     * Gets the value of the wind property.
     */
    public String getWind() {
        return wind;
    }

    /**
     * Sets the value of the wind property.
     */
    public void setWind(String value) {
        this.wind = value;
    }

}
