package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"competitionId", "key", "forceUsedParameter"})
@XmlRootElement(name = "removeGlobalParameter")
public class RemoveGlobalParameter
{

    // CompetitionId is a primitive, so it is always written and reads as 0 when absent.
    @XmlElement(name = "CompetitionId")
    protected int competitionId;
    // Each list entry becomes its own Key element, in list order. An empty list writes no Key
    // element at all.
    @XmlElement(name = "Key", required = true)
    protected List<String> key;
    // Without @XmlElement the element name is the field name, forceUsedParameter. A null leaves it
    // out.
    protected Boolean forceUsedParameter;

    /**
     * Ruft den Wert der competitionId-Eigenschaft ab.
     * <p>
     * <p>
     * 
     */
    public int getCompetitionId()
    {
        return competitionId;
    }

    /**
     * Legt den Wert der competitionId-Eigenschaft fest.
     * <p>
     * <p>
     * 
     */
    public void setCompetitionId(int value)
    {
        this.competitionId = value;
    }

    /**
     * <p>
     * Gets the value of the key property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the key property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getKey().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getKey()
    {
        // Created on first access, so this never returns null. Callers add to the returned live
        // list, since there is no setter.
        if (key == null)
        {
            key = new ArrayList<String>();
        }
        return this.key;
    }

    /**
     * Ruft den Wert der forceUsedParameter-Eigenschaft ab.
     * <p>
     * <p>
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isForceUsedParameter()
    {
        return forceUsedParameter;
    }

    /**
     * Legt den Wert der forceUsedParameter-Eigenschaft fest.
     * <p>
     * <p>
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setForceUsedParameter(Boolean value)
    {
        this.forceUsedParameter = value;
    }

}
