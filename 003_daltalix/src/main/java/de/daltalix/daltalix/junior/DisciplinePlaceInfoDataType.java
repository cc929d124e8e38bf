package de.daltalix.daltalix.junior;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für DisciplinePlaceInfoDataType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="DisciplinePlaceInfoDataType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="Comment" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisciplinePlaceInfoDataType", propOrder = {
    "name",
    "comment",
    "typeId",
    "indexInType",
    "maxGroupSize",
    "availableLanes"
})
@XmlSeeAlso({
    // This lets JAXB resolve xsi:type="DisciplinePlaceInfoType" to the subclass when
    // unmarshalling.
    DisciplinePlaceInfoType.class
})
public class DisciplinePlaceInfoDataType {

    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "Comment", required = true)
    protected String comment;
    @XmlElement(name = "TypeId")
    protected String typeId;
    // xs:integer maps to BigInteger, which has no range limit. intValue silently drops high bits,
    // while intValueExact throws on overflow.
    @XmlElement(name = "IndexInType")
    protected BigInteger indexInType;
    @XmlElement(name = "MaxGroupSize")
    protected BigInteger maxGroupSize;
    // Each list entry becomes one repeated AvailableLanes element. There is no setter, so the list
    // is filled through getAvailableLanes.
    @XmlElement(name = "AvailableLanes")
    protected List<BigInteger> availableLanes;

    /**
     * Ruft den Wert der name-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Legt den Wert der name-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Ruft den Wert der comment-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComment() {
        return comment;
    }

    /**
     * Legt den Wert der comment-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComment(String value) {
        this.comment = value;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String value) {
        this.typeId = value;
    }

    public BigInteger getIndexInType() {
        return indexInType;
    }

    public void setIndexInType(BigInteger value) {
        this.indexInType = value;
    }

    public BigInteger getMaxGroupSize() {
        return maxGroupSize;
    }

    public void setMaxGroupSize(BigInteger value) {
        this.maxGroupSize = value;
    }

    public List<BigInteger> getAvailableLanes() {
        // The list is created on first access, so the getter never returns null. An empty list and
        // a never-touched field both marshal to no AvailableLanes elements, so the two cannot be
        // told apart after a round trip.
        if (availableLanes == null) {
            availableLanes = new ArrayList<BigInteger>();
        }
        return this.availableLanes;
    }

}
