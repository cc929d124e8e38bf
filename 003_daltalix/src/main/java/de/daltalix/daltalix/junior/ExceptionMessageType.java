package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für ExceptionMessageType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="ExceptionMessageType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ExceptionID" type="{http://www.daltalix.de/DaltaLix/Junior/}ExceptionIDType"/&gt;
 *         &lt;element name="ExceptionMessage" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExceptionMessageType", propOrder = {
    "exceptionID",
    "exceptionMessage"
})
public class ExceptionMessageType {

    // As a primitive int, a missing ExceptionID element unmarshals as 0, so 0 cannot mean "no ID".
    @XmlElement(name = "ExceptionID")
    protected int exceptionID;
    // required = true acts only on the schema side; code reading the message should still allow
    // for null.
    @XmlElement(name = "ExceptionMessage", required = true)
    protected String exceptionMessage;

    /**
     * Ruft den Wert der exceptionID-Eigenschaft ab.
     * 
     */
    public int getExceptionID() {
        return exceptionID;
    }

    /**
     * Legt den Wert der exceptionID-Eigenschaft fest.
     * 
     */
    public void setExceptionID(int value) {
        this.exceptionID = value;
    }

    /**
     * Ruft den Wert der exceptionMessage-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExceptionMessage() {
        return exceptionMessage;
    }

    /**
     * Legt den Wert der exceptionMessage-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExceptionMessage(String value) {
        this.exceptionMessage = value;
    }

}
