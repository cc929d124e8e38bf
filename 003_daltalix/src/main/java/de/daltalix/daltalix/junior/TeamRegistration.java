package de.daltalix.daltalix.junior;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TeamRegistration complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="TeamRegistration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Discipline" type="DisciplinType"/>
 *         &lt;element name="SubTeamIndex" type="{http://www.w3.org/2001/XMLSchema}positiveInteger"/>
 *         &lt;element name="RegistrationResult" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TeamRegistration", propOrder = {
    "discipline",
    "subTeamIndex",
    "registrationResult"
})
public class TeamRegistration {

    // propOrder fixes the XML element order: Discipline, SubTeamIndex, RegistrationResult.
    @XmlElement(name = "Discipline", required = true)
    protected DisciplinType discipline;
    // The schema allows only positiveInteger values (1 and up), but the BigInteger setter does no
    // checking, so zero, negative or null values can still be set in Java.
    @XmlElement(name = "SubTeamIndex", required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger subTeamIndex;
    // Not required, and a primitive double, so an absent element reads as 0.0. That cannot be told
    // apart from a real result of 0.
    @XmlElement(name = "RegistrationResult")
    protected double registrationResult;

    /**
     * Ruft den Wert der discipline-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DisciplinType }
     *     
     */
    public DisciplinType getDiscipline() {
        return discipline;
    }

    /**
     * Legt den Wert der discipline-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DisciplinType }
     *     
     */
    public void setDiscipline(DisciplinType value) {
        this.discipline = value;
    }

    /**
     * Ruft den Wert der subTeamIndex-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getSubTeamIndex() {
        return subTeamIndex;
    }

    /**
     * Legt den Wert der subTeamIndex-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setSubTeamIndex(BigInteger value) {
        this.subTeamIndex = value;
    }

    /**
     * Ruft den Wert der registrationResult-Eigenschaft ab.
     * 
     */
    public double getRegistrationResult() {
        return registrationResult;
    }

    /**
     * Legt den Wert der registrationResult-Eigenschaft fest.
     * 
     */
    public void setRegistrationResult(double value) {
        this.registrationResult = value;
    }

}
