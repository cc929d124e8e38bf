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
@XmlType(name = "", propOrder = {"sessionId", "sessionInformations"})
@XmlRootElement(name = "saveSessionInformation")
public class SaveSessionInformation
{

    // Without an explicit name the element is sessionId exactly. It is required in the schema, but
    // the setter stores whatever it is given.
    @XmlElement(required = true)
    protected String sessionId;
    // Each entry is marshalled as its own sessionInformations element. An empty or untouched list
    // writes none.
    protected List<SessionInformationsType> sessionInformations;

    /**
     * Ruft den Wert der sessionId-Eigenschaft ab.
     * <p>
     * <p>
     * 
     */
    public String getSessionId()
    {
        return sessionId;
    }

    /**
     * Legt den Wert der sessionId-Eigenschaft fest.
     * <p>
     * <p>
     * 
     */
    public void setSessionId(String value)
    {
        this.sessionId = value;
    }

    /**
     * Gets the value of the sessionInformations property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the sessionInformations property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSessionInformations().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link SessionInformationsType }
     * 
     * 
     */
    public List<SessionInformationsType> getSessionInformations()
    {
        // Created on first call so callers can add to it directly. The returned list is the one
        // that gets marshalled.
        if (sessionInformations == null)
        {
            sessionInformations = new ArrayList<SessionInformationsType>();
        }
        return this.sessionInformations;
    }

}
