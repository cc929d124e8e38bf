package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java type for ResultTableType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultTableType", propOrder = {"team", "resultsPerRow", "resultUnitPattern", "lowerValuesAreHigherRanked"})
public class ResultTableType
{

    // Team and ResultsPerRow are primitives, so they are always marshalled. When absent they read
    // as false and 0, so a zero ResultsPerRow cannot be told from a missing one.
    @XmlElement(name = "Team")
    protected boolean team;
    @XmlElement(name = "ResultsPerRow")
    protected int resultsPerRow;
    // Optional, and a null leaves the element out. The pattern text is stored as given, with no
    // check here.
    @XmlElement(name = "ResultUnitPattern")
    protected String resultUnitPattern;
    // Three states: true, false, or null when the element is absent. Callers that unbox it must
    // handle null first.
    @XmlElement(name = "LowerValuesAreHigherRanked")
    protected Boolean lowerValuesAreHigherRanked;

    /**
     * Gets the value of the team property.
     * 
     */
    public boolean isTeam()
    {
        return team;
    }

    /**
     * Sets the value of the team property.
     * 
     */
    public void setTeam(boolean value)
    {
        this.team = value;
    }

    /**
     * Gets the value of the resultsPerRow property.
     * 
     */
    public int getResultsPerRow()
    {
        return resultsPerRow;
    }

    /**
     * Sets the value of the resultsPerRow property.
     * 
     */
    public void setResultsPerRow(int value)
    {
        this.resultsPerRow = value;
    }

    /**
     * Gets the value of the resultUnitPattern property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getResultUnitPattern()
    {
        return resultUnitPattern;
    }

    /**
     * Sets the value of the resultUnitPattern property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setResultUnitPattern(String value)
    {
        this.resultUnitPattern = value;
    }

    /**
     * Gets the value of the lowerValuesAreHigherRanked property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isLowerValuesAreHigherRanked()
    {
        return lowerValuesAreHigherRanked;
    }

    /**
     * Sets the value of the lowerValuesAreHigherRanked property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setLowerValuesAreHigherRanked(Boolean value)
    {
        this.lowerValuesAreHigherRanked = value;
    }

}
