package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java type for ResultAggregatorInstanceInfoType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultAggregatorInstanceInfoType", propOrder = {"templateID", "connectedAggregators", "parameters"})
@XmlSeeAlso({ResultAggregatorInstanceType.class})
public class ResultAggregatorInstanceInfoType
{

    // @XmlSeeAlso registers ResultAggregatorInstanceType, so a JAXB context built from this class
    // also handles the subtype. TemplateID is a primitive and reads as 0 when absent.
    @XmlElement(name = "TemplateID")
    protected int templateID;
    // type = Integer.class fixes the item type. Each entry is written as one repeated
    // ConnectedAggregators element, with no wrapper.
    @XmlElement(name = "ConnectedAggregators", type = Integer.class)
    protected List<Integer> connectedAggregators;
    // Repeated Parameters elements, kept in document order.
    @XmlElement(name = "Parameters")
    protected List<String> parameters;

    /**
     * Gets the value of the templateID property.
     * 
     */
    public int getTemplateID()
    {
        return templateID;
    }

    /**
     * Sets the value of the templateID property.
     * 
     */
    public void setTemplateID(int value)
    {
        this.templateID = value;
    }

    /**
     * Gets the value of the connectedAggregators property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the connectedAggregators property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getConnectedAggregators().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Integer }
     * 
     * 
     */
    public List<Integer> getConnectedAggregators()
    {
        // Created lazily, so the getter never returns null. The list is live and has no setter, so
        // callers change it in place.
        if (connectedAggregators == null)
        {
            connectedAggregators = new ArrayList<Integer>();
        }
        return this.connectedAggregators;
    }

    /**
     * <p>
     * Gets the value of the parameters property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the parameters property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getParameters().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     */
    public List<String> getParameters()
    {
        if (parameters == null)
        {
            parameters = new ArrayList<String>();
        }

        return this.parameters;
    }

}
