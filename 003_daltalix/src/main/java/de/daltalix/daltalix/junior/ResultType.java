package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java type for ResultType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultType", propOrder = {"type", "distanceInMeter", "timeInSeconds", "info", "rank", "infoString"})
@XmlSeeAlso({AssignedResultType.class})
public class ResultType
{

    // Required by the schema and written as the enum's string, for example Time. @XmlSeeAlso
    // registers AssignedResultType as a subtype for the JAXB context. Nothing in this class ties
    // the chosen type to which optional field below is filled.
    @XmlElement(name = "Type", required = true)
    @XmlSchemaType(name = "string")
    protected ResultValueType type;
    // Boxed so that a missing value is null rather than 0.0. A real result of 0.0 therefore stays
    // distinct from no result.
    @XmlElement(name = "DistanceInMeter")
    protected Double distanceInMeter;
    @XmlElement(name = "TimeInSeconds")
    protected Double timeInSeconds;
    // Optional, and written as one of the ResultInfo strings such as disq. A null leaves the
    // element out.
    @XmlElement(name = "Info")
    @XmlSchemaType(name = "string")
    protected ResultInfo info;
    // Integer, so a missing rank is null. Assigning it to an int throws NullPointerException.
    @XmlElement(name = "Rank")
    protected Integer rank;
    // Free text, independent of Info; both may be set at once or neither.
    @XmlElement(name = "InfoString")
    protected String infoString;

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link ResultValueType }
     * 
     */
    public ResultValueType getType()
    {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *            allowed object is {@link ResultValueType }
     * 
     */
    public void setType(ResultValueType value)
    {
        this.type = value;
    }

    /**
     * Gets the value of the distanceInMeter property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getDistanceInMeter()
    {
        return distanceInMeter;
    }

    /**
     * Sets the value of the distanceInMeter property.
     * 
     * @param value
     *            allowed object is {@link Double }
     * 
     */
    public void setDistanceInMeter(Double value)
    {
        this.distanceInMeter = value;
    }

    /**
     * Gets the value of the timeInSeconds property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getTimeInSeconds()
    {
        return timeInSeconds;
    }

    /**
     * Sets the value of the timeInSeconds property.
     * 
     * @param value
     *            allowed object is {@link Double }
     * 
     */
    public void setTimeInSeconds(Double value)
    {
        this.timeInSeconds = value;
    }

    /**
     * Gets the value of the info property.
     * 
     * @return possible object is {@link ResultInfo }
     * 
     */
    public ResultInfo getInfo()
    {
        return info;
    }

    /**
     * Sets the value of the info property.
     * 
     * @param value
     *            allowed object is {@link ResultInfo }
     * 
     */
    public void setInfo(ResultInfo value)
    {
        this.info = value;
    }

    /**
     * Gets the value of the rank property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getRank()
    {
        return rank;
    }

    /**
     * Sets the value of the rank property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setRank(Integer value)
    {
        this.rank = value;
    }

    /**
     * Gets the value of the infoString property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInfoString()
    {
        return infoString;
    }

    /**
     * Sets the value of the infoString property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setInfoString(String value)
    {
        this.infoString = value;
    }

}
