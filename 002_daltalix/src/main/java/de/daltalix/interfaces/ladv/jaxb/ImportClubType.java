package de.daltalix.interfaces.ladv.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for ImportClubType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ImportClubType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://daltalix.de/BusinessObjects}club"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportClubType", propOrder = {
        "club"
})
public class ImportClubType {

    // The club data itself is nested here; only this wrapper carries the id.
    @XmlElement(required = true)
    protected ClubType club;
    // This is the XML ID that athlete club and team billingClub references resolve against, so it
    // must be unique within one document. A club without an id cannot be referenced. The adapter
    // collapses whitespace on reading, so " club  1 " becomes "club 1".
    @XmlAttribute(name = "id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;

    /**
     * Gets the value of the club property.
     * 
     * @return
     *         possible object is
     *         {@link ClubType }
     * 
     */
    public ClubType getClub() {
        return club;
    }

    /**
     * Sets the value of the club property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link ClubType }
     * 
     */
    public void setClub(ClubType value) {
        this.club = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link String }
     * 
     */
    public void setId(String value) {
        this.id = value;
    }

}
