package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java type for ResultAggregatorInstanceType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultAggregatorInstanceType", propOrder = {"id", "resultTableType", "cup"})
public class ResultAggregatorInstanceType extends ResultAggregatorInstanceInfoType
{

    // As a subclass, the inherited TemplateID, ConnectedAggregators and Parameters are written
    // before ID, ResultTableType and Cup. This propOrder orders only this class's fields.
    @XmlElement(name = "ID")
    protected int id;
    @XmlElement(name = "ResultTableType")
    protected ResultTableType resultTableType;
    // Both object fields may be null, and a null is left out of the XML.
    @XmlElement(name = "Cup")
    protected CupType cup;

    /**
     * Gets the value of the id property.
     * 
     */
    public int getID()
    {
        // Named after the ID element, but field access binds the field id, so renaming these
        // methods does not change the XML.
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setID(int value)
    {
        this.id = value;
    }

    /**
     * Gets the value of the resultTableType property.
     * 
     * @return possible object is {@link ResultTableType }
     * 
     */
    public ResultTableType getResultTableType()
    {
        return resultTableType;
    }

    /**
     * Sets the value of the resultTableType property.
     * 
     * @param value
     *            allowed object is {@link ResultTableType }
     * 
     */
    public void setResultTableType(ResultTableType value)
    {
        this.resultTableType = value;
    }

    /**
     * Gets the value of the cup property.
     * 
     * @return possible object is {@link CupType }
     * 
     */
    public CupType getCup()
    {
        return cup;
    }

    /**
     * Sets the value of the cup property.
     * 
     * @param value
     *            allowed object is {@link CupType }
     * 
     */
    public void setCup(CupType value)
    {
        this.cup = value;
    }

}
