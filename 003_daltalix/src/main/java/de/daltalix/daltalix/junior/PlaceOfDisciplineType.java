package de.daltalix.daltalix.junior;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order Id, Discipline, Place, AgeClassName, AssignedHeats, and it must track
 * the field names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlaceOfDisciplineType", propOrder = {
        "id",
        "discipline",
        "place",
        "ageClassName",
        "assignedHeats"
})
public class PlaceOfDisciplineType {

    // This is a primitive, so an absent Id element leaves 0.
    @XmlElement(name = "Id")
    protected int id;
    @XmlElement(name = "Discipline", required = true)
    protected DisciplinType discipline;
    @XmlElement(name = "Place", required = true)
    protected DisciplinePlaceType place;
    @XmlElement(name = "AgeClassName")
    protected String ageClassName;
    // Each heat number is its own repeated AssignedHeats element. For heats 1 and 3 the output is
    // two AssignedHeats elements holding 1 and 3, in list order.
    @XmlElement(name = "AssignedHeats")
    protected List<BigInteger> assignedHeats;

    /**
     * ruft den Wert der id-Eigenschaft ab.
     */
    public int getId() {
        return id;
    }

    /**
     * legt den Wert der id-Eigenschaft fest.
     */
    public void setId(int value) {
        this.id = value;
    }

    /**
     * ruft den Wert der discipline-Eigenschaft ab.
     *
     * @return possible object is
     * {@link DisciplinType }
     */
    public DisciplinType getDiscipline() {
        return discipline;
    }

    /**
     * legt den Wert der discipline-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link DisciplinType }
     */
    public void setDiscipline(DisciplinType value) {
        this.discipline = value;
    }

    /**
     * ruft den Wert der place-Eigenschaft ab.
     *
     * @return possible object is
     * {@link DisciplinePlaceType }
     */
    public DisciplinePlaceType getPlace() {
        return place;
    }

    /**
     * legt den Wert der place-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link DisciplinePlaceType }
     */
    public void setPlace(DisciplinePlaceType value) {
        this.place = value;
    }

    public String getAgeClassName() {
        return ageClassName;
    }

    public void setAgeClassName(String value) {
        this.ageClassName = value;
    }

    public List<BigInteger> getAssignedHeats() {
        // Lazy creation means this getter never returns null, and there is no setter, so fill the
        // returned list in place.
        if (assignedHeats == null) {
            assignedHeats = new ArrayList<BigInteger>();
        }
        return this.assignedHeats;
    }

}
