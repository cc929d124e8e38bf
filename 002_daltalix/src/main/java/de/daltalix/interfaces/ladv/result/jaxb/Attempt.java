package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so JAXB does not go through these accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attempt")
public class Attempt {

    /**
     * Null when the attribute is absent.
     */
    @XmlAttribute(name = "jump")
    protected JumpType jump;
    /**
     * Primitive: a missing attribute reads as 0 unless schema validation is enabled.
     */
    @XmlAttribute(name = "number", required = true)
    protected int number;
    /**
     * Kept as raw attribute text. No numeric parsing or unit conversion happens here, and wind is
     * handled the same way.
     */
    @XmlAttribute(name = "result", required = true)
    protected String result;
    @XmlAttribute(name = "wind")
    protected String wind;

    /**
     * Ruft den Wert der jump-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link JumpType }
     *     
     */
    public JumpType getJump() {
        return jump;
    }

    /**
     * Legt den Wert der jump-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link JumpType }
     *     
     */
    public void setJump(JumpType value) {
        this.jump = value;
    }

    /**
     * Ruft den Wert der number-Eigenschaft ab.
     * 
     */
    public int getNumber() {
        return number;
    }

    /**
     * Legt den Wert der number-Eigenschaft fest.
     * 
     */
    public void setNumber(int value) {
        this.number = value;
    }

    /**
     * Ruft den Wert der result-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResult() {
        return result;
    }

    /**
     * Legt den Wert der result-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResult(String value) {
        this.result = value;
    }

    /**
     * Ruft den Wert der wind-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWind() {
        return wind;
    }

    /**
     * Legt den Wert der wind-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWind(String value) {
        this.wind = value;
    }

}
