package de.daltalix.interfaces.ladv.v07.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * für die Angabe von Informationen über den erstellenden Hersteller
 * <p/>
 * <pre>
 * &lt;complexType name="Vendor"&gt;
 *   &lt;attribute name="vendor" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *   &lt;attribute name="programname" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *   &lt;attribute name="programversion" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *   &lt;attribute name="website" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Vendor")
public class Vendor {

    /**
     * All four attributes are required by the schema but not enforced here; a null field is just
     * missing from the output.
     */
    @XmlAttribute(name = "vendor", required = true)
    protected String vendor;
    @XmlAttribute(name = "programname", required = true)
    protected String programname;
    /**
     * Free text; no version format is parsed or compared.
     */
    @XmlAttribute(name = "programversion", required = true)
    protected String programversion;
    /**
     * Stored as given and not checked to be a well-formed address.
     */
    @XmlAttribute(name = "website", required = true)
    protected String website;

    /**
     * Gets the value of the vendor property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVendor() {
        // Shares its name with the class and with the containing element, so reading the maker
        // from a Registration is getVendor().getVendor().
        return vendor;
    }

    /**
     * Sets the value of the vendor property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVendor(String value) {
        this.vendor = value;
    }

    /**
     * Gets the value of the programname property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getProgramname() {
        return programname;
    }

    /**
     * Sets the value of the programname property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setProgramname(String value) {
        this.programname = value;
    }

    /**
     * Gets the value of the programversion property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getProgramversion() {
        return programversion;
    }

    /**
     * Sets the value of the programversion property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setProgramversion(String value) {
        this.programversion = value;
    }

    /**
     * Gets the value of the website property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getWebsite() {
        return website;
    }

    /**
     * Sets the value of the website property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setWebsite(String value) {
        this.website = value;
    }

}
