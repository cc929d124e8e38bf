package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the element order Discipline, HeatNo, ParticipantGroup. Each entry must match a
 * field name exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MissingResultType", propOrder = {
    "discipline",
    "heatNo",
    "participantGroup"
})
public class MissingResultType {

    // Required in the schema only. getDiscipline can still return null for an object built in
    // code.
    @XmlElement(name = "Discipline", required = true)
    protected DisciplinType discipline;
    // Primitive int: a missing HeatNo reads as 0, the same as an explicit 0, and 0 is always
    // written when marshalling.
    @XmlElement(name = "HeatNo")
    protected int heatNo;
    @XmlElement(name = "ParticipantGroup", required = true)
    protected ParticipantGroupType participantGroup;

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
     * Ruft den Wert der heatNo-Eigenschaft ab.
     * 
     */
    public int getHeatNo() {
        return heatNo;
    }

    /**
     * Legt den Wert der heatNo-Eigenschaft fest.
     * 
     */
    public void setHeatNo(int value) {
        this.heatNo = value;
    }

    /**
     * Ruft den Wert der participantGroup-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ParticipantGroupType }
     *     
     */
    public ParticipantGroupType getParticipantGroup() {
        return participantGroup;
    }

    /**
     * Legt den Wert der participantGroup-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ParticipantGroupType }
     *     
     */
    public void setParticipantGroup(ParticipantGroupType value) {
        this.participantGroup = value;
    }

}
