package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder requires Athlete before any AthleteRegistration elements. Renaming a field means
 * updating this list as well.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParticipantsType", propOrder = {
        "athlete",
        "athleteRegistration"
})
public class ParticipantsType {

    // required only shapes the generated schema. JAXB does not reject a missing Athlete on
    // unmarshal unless schema validation is set, so this can still be null.
    @XmlElement(name = "Athlete", required = true)
    protected AthleteType athlete;
    @XmlElement(name = "AthleteRegistration")
    protected List<AthleteRegistrationType> athleteRegistration;

    /**
     * ruft den Wert der athlete-Eigenschaft ab.
     *
     * @return possible object is
     * {@link AthleteType }
     */
    public AthleteType getAthlete() {
        return athlete;
    }

    /**
     * legt den Wert der athlete-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link AthleteType }
     */
    public void setAthlete(AthleteType value) {
        this.athlete = value;
    }

    /**
     * Gets the value of the athleteRegistration property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the athleteRegistration property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAthleteRegistration().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AthleteRegistrationType }
     */
    public List<AthleteRegistrationType> getAthleteRegistration() {
        // The list is created lazily, so callers never see null. An empty list writes no
        // AthleteRegistration elements at all.
        if (athleteRegistration == null) {
            athleteRegistration = new ArrayList<AthleteRegistrationType>();
        }
        return this.athleteRegistration;
    }

}
