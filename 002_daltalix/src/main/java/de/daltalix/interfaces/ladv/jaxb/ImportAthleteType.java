package de.daltalix.interfaces.ladv.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImportAthleteType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ImportAthleteType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://daltalix.de/BusinessObjects}athlete"/>
 *         &lt;element name="club" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportAthleteType", propOrder = {
        "athlete",
        "club"
})
public class ImportAthleteType {

    // The athlete is nested in full, unlike the club, which is only referenced.
    @XmlElement(required = true)
    protected AthleteType athlete;
    // Written as the referenced club's id string, not as a nested club. On reading, the id is
    // matched against ImportClubType ids in the same document. The club therefore has to carry a
    // non-null id and appear in that document for the reference to round-trip.
    @XmlElement(type = Object.class)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected ImportClubType club;

    /**
     * Gets the value of the athlete property.
     * 
     * @return
     *         possible object is
     *         {@link AthleteType }
     * 
     */
    public AthleteType getAthlete() {
        return athlete;
    }

    /**
     * Sets the value of the athlete property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link AthleteType }
     * 
     */
    public void setAthlete(AthleteType value) {
        this.athlete = value;
    }

    /**
     * Gets the value of the club property.
     * 
     * @return
     *         possible object is
     *         {@link ImportClubType }
     * 
     */
    public ImportClubType getClub() {
        return club;
    }

    /**
     * Sets the value of the club property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link ImportClubType }
     * 
     */
    public void setClub(ImportClubType value) {
        this.club = value;
    }

}
