package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for generator complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "generator")
public class Generator {

    /**
     * All four attributes are required, but that flag only shapes a generated schema and nothing
     * here checks it. A null field is left out of the marshalled element, not written as an empty
     * value. Values are kept verbatim, with no format or length rule.
     */
    @XmlAttribute(name = "programname", required = true)
    protected String programname;
    @XmlAttribute(name = "programversion", required = true)
    protected String programversion;
    @XmlAttribute(name = "vendor", required = true)
    protected String vendor;
    @XmlAttribute(name = "website", required = true)
    protected String website;

    /**
     * Gets the value of the programname property.
     */
    public String getProgramname() {
        return programname;
    }

    /**
     * Sets the value of the programname property.
     */
    public void setProgramname(String value) {
        this.programname = value;
    }

    /**
     * Gets the value of the programversion property.
     */
    public String getProgramversion() {
        return programversion;
    }

    /**
     * Sets the value of the programversion property.
     */
    public void setProgramversion(String value) {
        this.programversion = value;
    }

    /**
     * Gets the value of the vendor property.
     */
    public String getVendor() {
        return vendor;
    }

    /**
     * Sets the value of the vendor property.
     */
    public void setVendor(String value) {
        this.vendor = value;
    }

    /**
     * Gets the value of the website property.
     */
    public String getWebsite() {
        return website;
    }

    /**
     * Sets the value of the website property.
     */
    public void setWebsite(String value) {
        this.website = value;
    }

}
