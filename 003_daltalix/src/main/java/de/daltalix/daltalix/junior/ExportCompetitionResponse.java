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
 *         &lt;element name="XmlStream" type="{http://www.daltalix.de/DaltaLix/Junior/}CPACXmlType"/&gt;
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
    "xmlStream"
})
@XmlRootElement(name = "exportCompetitionResponse")
public class ExportCompetitionResponse {

    // CPACXmlType binds to a plain String, so the exported document travels as text content.
    // Markup in it is escaped on marshalling and restored on unmarshalling, and it must be parsed
    // separately to be used as XML.
    @XmlElement(name = "XmlStream", required = true)
    protected String xmlStream;

    /**
     * Ruft den Wert der xmlStream-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmlStream() {
        return xmlStream;
    }

    /**
     * Legt den Wert der xmlStream-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmlStream(String value) {
        this.xmlStream = value;
    }

}
