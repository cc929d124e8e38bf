package de.daltalix.interfaces.ladv.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CompetitionType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CompetitionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="MetaData" type="{http://daltalix.de/BusinessObjects}MetaDataType" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "CompetitionType", namespace = "http://daltalix.de/BusinessObjects", propOrder = {
        "name",
        "metaData",
        "ladvid"
})
public class CompetitionType {

    // Element order on output follows propOrder: Name, then every MetaData entry, then LADVID.
    @XmlElement(name = "Name", required = true)
    protected String name;
    // Repeated MetaData elements collect into this list in document order. With none present, the
    // field stays null until getMetaData is called.
    @XmlElement(name = "MetaData")
    protected List<MetaDataType> metaData;
    // Marked required, but this may be null after reading unless the input is schema-validated.
    @XmlElement(name = "LADVID", required = true)
    protected String ladvid;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *                  allowed object is
     *                  {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the metaData property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the metaData property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getMetaData().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link MetaDataType }
     * 
     * 
     */
    public List<MetaDataType> getMetaData() {
        // The list is created once and kept, so getMetaData never returns null and additions
        // through it are marshalled. An empty list writes no MetaData elements.
        if (metaData == null) {
            metaData = new ArrayList<MetaDataType>();
        }
        return this.metaData;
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
