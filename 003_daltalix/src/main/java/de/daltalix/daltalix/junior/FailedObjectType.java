package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für FailedObjectType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="FailedObjectType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Athlete" type="{http://www.daltalix.de/DaltaLix/Junior/}AthleteType" minOccurs="0"/&gt;
 *         &lt;element name="Team" type="{http://www.daltalix.de/DaltaLix/Junior/}TeamType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FailedObjectType", propOrder = {
    "athlete",
    "team"
})
public class FailedObjectType {

    // Both elements are optional, so athlete, team, both or neither may be null. Callers must
    // check each one.
    @XmlElement(name = "Athlete")
    protected AthleteType athlete;
    // Team follows Athlete in the output, as fixed by propOrder.
    @XmlElement(name = "Team")
    protected TeamType team;

    /**
     * Ruft den Wert der athlete-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link AthleteType }
     *     
     */
    public AthleteType getAthlete() {
        return athlete;
    }

    /**
     * Legt den Wert der athlete-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link AthleteType }
     *     
     */
    public void setAthlete(AthleteType value) {
        this.athlete = value;
    }

    /**
     * Ruft den Wert der team-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TeamType }
     *     
     */
    public TeamType getTeam() {
        return team;
    }

    /**
     * Legt den Wert der team-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TeamType }
     *     
     */
    public void setTeam(TeamType value) {
        this.team = value;
    }

}
