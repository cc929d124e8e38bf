package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für DisciplinType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="DisciplinType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://www.daltalix.de/DaltaLix/Junior/}DisciplinInfoType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DisciplinID" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="Barcode" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="CompetitionId" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="FullName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisciplinType", propOrder = {
    "disciplinID",
    "barcode",
    "competitionId",
    "fullName",
    "participantsLocked",
    "changedSinceAutoDistribution"
})
public class DisciplinType
    extends DisciplinInfoType
{

    // JAXB writes inherited properties first, so all DisciplinInfoType elements come before these,
    // and this propOrder lists only the fields declared here. The primitive int is always
    // marshalled and is 0 when the element is absent.
    @XmlElement(name = "DisciplinID")
    protected int disciplinID;
    @XmlElement(name = "Barcode")
    protected Integer barcode;
    @XmlElement(name = "CompetitionId")
    protected int competitionId;
    // required = true does not stop fullName from being null after unmarshalling a document that
    // lacks the element.
    @XmlElement(name = "FullName", required = true)
    protected String fullName;
    // A primitive boolean is always marshalled and is false when absent on input, so "not locked"
    // and "not sent" look the same.
    @XmlElement(name = "ParticipantsLocked")
    protected boolean participantsLocked;
    // The wrapper Boolean keeps three states. isChangedSinceAutoDistribution may return null, and
    // unboxing that into a boolean throws NullPointerException.
    @XmlElement(name = "ChangedSinceAutoDistribution")
    protected Boolean changedSinceAutoDistribution;

    /**
     * Ruft den Wert der disciplinID-Eigenschaft ab.
     * 
     */
    public int getDisciplinID() {
        return disciplinID;
    }

    /**
     * Legt den Wert der disciplinID-Eigenschaft fest.
     * 
     */
    public void setDisciplinID(int value) {
        this.disciplinID = value;
    }

    /**
     * Ruft den Wert der barcode-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getBarcode() {
        return barcode;
    }

    /**
     * Legt den Wert der barcode-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setBarcode(Integer value) {
        this.barcode = value;
    }

    /**
     * Ruft den Wert der competitionId-Eigenschaft ab.
     * 
     */
    public int getCompetitionId() {
        return competitionId;
    }

    /**
     * Legt den Wert der competitionId-Eigenschaft fest.
     * 
     */
    public void setCompetitionId(int value) {
        this.competitionId = value;
    }

    /**
     * Ruft den Wert der fullName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFullName() {
        return fullName;
    }

    /**
     * Legt den Wert der fullName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFullName(String value) {
        this.fullName = value;
    }

    public boolean isParticipantsLocked() {
        return participantsLocked;
    }

    public void setParticipantsLocked(boolean value) {
        this.participantsLocked = value;
    }

    public Boolean isChangedSinceAutoDistribution() {
        return changedSinceAutoDistribution;
    }

    public void setChangedSinceAutoDistribution(Boolean value) {
        this.changedSinceAutoDistribution = value;
    }

}
