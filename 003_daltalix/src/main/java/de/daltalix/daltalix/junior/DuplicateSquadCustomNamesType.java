package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für DuplicateSquadCustomNamesType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="DuplicateSquadCustomNamesType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Squad1" type="{http://www.daltalix.de/DaltaLix/Junior/}SquadType"/&gt;
 *         &lt;element name="Squad2" type="{http://www.daltalix.de/DaltaLix/Junior/}SquadType"/&gt;
 *         &lt;element name="Competition" type="{http://www.daltalix.de/DaltaLix/Junior/}CompetitionType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DuplicateSquadCustomNamesType", propOrder = {
    "squad1",
    "squad2",
    "competition"
})
public class DuplicateSquadCustomNamesType {

    // All three elements are required by the schema, but without validation any of them can be
    // null after unmarshalling. Squad1 is always written before Squad2, as fixed by propOrder.
    @XmlElement(name = "Squad1", required = true)
    protected SquadType squad1;
    @XmlElement(name = "Squad2", required = true)
    protected SquadType squad2;
    // This holds a full CompetitionType rather than an ID, so the whole competition element is
    // marshalled inline.
    @XmlElement(name = "Competition", required = true)
    protected CompetitionType competition;

    /**
     * Ruft den Wert der squad1-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SquadType }
     *     
     */
    public SquadType getSquad1() {
        return squad1;
    }

    /**
     * Legt den Wert der squad1-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SquadType }
     *     
     */
    public void setSquad1(SquadType value) {
        this.squad1 = value;
    }

    /**
     * Ruft den Wert der squad2-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SquadType }
     *     
     */
    public SquadType getSquad2() {
        return squad2;
    }

    /**
     * Legt den Wert der squad2-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SquadType }
     *     
     */
    public void setSquad2(SquadType value) {
        this.squad2 = value;
    }

    /**
     * Ruft den Wert der competition-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link CompetitionType }
     *     
     */
    public CompetitionType getCompetition() {
        return competition;
    }

    /**
     * Legt den Wert der competition-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link CompetitionType }
     *     
     */
    public void setCompetition(CompetitionType value) {
        this.competition = value;
    }

}
