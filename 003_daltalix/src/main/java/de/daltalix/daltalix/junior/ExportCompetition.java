package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für anonymous complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CompetitionID" type="{http://www.daltalix.de/DaltaLix/Junior/}CompetitionIDType"/&gt;
 *         &lt;element name="AsTemplate" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "competitionID",
    "asTemplate"
})
@XmlRootElement(name = "exportCompetition")
public class ExportCompetition {

    // Root element of the export request. The primitive competitionID is always sent, and it is 0
    // if it was never set.
    @XmlElement(name = "CompetitionID")
    protected int competitionID;
    // An optional element that is left out of the request when null. isAsTemplate returns that
    // null, which throws NullPointerException when unboxed to boolean.
    @XmlElement(name = "AsTemplate")
    protected Boolean asTemplate;

    /**
     * Ruft den Wert der competitionID-Eigenschaft ab.
     * 
     */
    public int getCompetitionID() {
        return competitionID;
    }

    /**
     * Legt den Wert der competitionID-Eigenschaft fest.
     * 
     */
    public void setCompetitionID(int value) {
        this.competitionID = value;
    }

    /**
     * Ruft den Wert der asTemplate-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAsTemplate() {
        return asTemplate;
    }

    /**
     * Legt den Wert der asTemplate-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAsTemplate(Boolean value) {
        this.asTemplate = value;
    }

}
