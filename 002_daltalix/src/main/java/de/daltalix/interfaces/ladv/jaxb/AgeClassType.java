package de.daltalix.interfaces.ladv.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AgeClassType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AgeClassType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Name" type="{http://daltalix.de/BusinessObjects}AgeClassEnum"/>
 *         &lt;element name="MinTeamMembers" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" minOccurs="0"/>
 *         &lt;element name="MaxTeamMembers" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" minOccurs="0"/>
 *         &lt;element name="MixedTeamsRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="LADVID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AgeClassType", namespace = "http://daltalix.de/BusinessObjects", propOrder = {
        "name",
        "minTeamMembers",
        "maxTeamMembers",
        "mixedTeamsRequired",
        "ladvid"
})
public class AgeClassType {

    // Fields are bound directly, so JAXB ignores the getters and setters. Each field name must
    // also appear in propOrder, and renaming one without updating it makes context creation fail.
    // The required flag only shapes the schema: an absent Name still leaves this null unless the
    // unmarshaller validates against a schema.
    @XmlElement(name = "Name", required = true)
    protected AgeClassEnum name;
    // MinTeamMembers and MaxTeamMembers stay null when the element is absent. Nothing here keeps
    // them non-negative or keeps the minimum at or below the maximum; the setters store any
    // Integer.
    @XmlElement(name = "MinTeamMembers")
    protected Integer minTeamMembers;
    @XmlElement(name = "MaxTeamMembers")
    protected Integer maxTeamMembers;
    @XmlElement(name = "MixedTeamsRequired")
    protected Boolean mixedTeamsRequired;
    // The element name LADVID comes from the annotation, so renaming the accessors getLADVID and
    // setLADVID does not change the XML.
    @XmlElement(name = "LADVID", required = true)
    protected String ladvid;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *         possible object is
     *         {@link AgeClassEnum }
     * 
     */
    public AgeClassEnum getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link AgeClassEnum }
     * 
     */
    public void setName(AgeClassEnum value) {
        this.name = value;
    }

    /**
     * Gets the value of the minTeamMembers property.
     * 
     * @return
     *         possible object is
     *         {@link Integer }
     * 
     */
    public Integer getMinTeamMembers() {
        return minTeamMembers;
    }

    /**
     * Sets the value of the minTeamMembers property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link Integer }
     * 
     */
    public void setMinTeamMembers(Integer value) {
        this.minTeamMembers = value;
    }

    /**
     * Gets the value of the maxTeamMembers property.
     * 
     * @return
     *         possible object is
     *         {@link Integer }
     * 
     */
    public Integer getMaxTeamMembers() {
        return maxTeamMembers;
    }

    /**
     * Sets the value of the maxTeamMembers property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link Integer }
     * 
     */
    public void setMaxTeamMembers(Integer value) {
        this.maxTeamMembers = value;
    }

    /**
     * Gets the value of the mixedTeamsRequired property.
     * 
     * @return
     *         possible object is
     *         {@link Boolean }
     * 
     */
    public Boolean isMixedTeamsRequired() {
        // Returns the wrapper, so an absent element yields null, and unboxing it to boolean throws
        // NullPointerException.
        return mixedTeamsRequired;
    }

    /**
     * Sets the value of the mixedTeamsRequired property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link Boolean }
     * 
     */
    public void setMixedTeamsRequired(Boolean value) {
        this.mixedTeamsRequired = value;
    }

    /**
     * Gets the value of the ladvid property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getLADVID() {
        return ladvid;
    }

    /**
     * Sets the value of the ladvid property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link String }
     * 
     */
    public void setLADVID(String value) {
        this.ladvid = value;
    }

}
