package de.daltalix.daltalix.junior;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 Input for AssignHeatToPlace method.
 *             
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="placeOfDisciplineId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="heatNo" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "placeOfDisciplineId",
    "heatNo"
})
@XmlRootElement(name = "assignHeatToPlace")
public class AssignHeatToPlace {

    // No annotation, so the element name is the field name placeOfDisciplineId, and renaming the
    // field changes the XML. It is a primitive, so an absent element reads as 0.
    protected int placeOfDisciplineId;
    // The element name defaults to heatNo. The schema declares positiveInteger, but BigInteger
    // accepts zero and negatives and add() does not check, so the range rests on the caller.
    @XmlElement(required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected List<BigInteger> heatNo;

    /**
     * Gets the value of the placeOfDisciplineId property.
     * 
     */
    public int getPlaceOfDisciplineId() {
        return placeOfDisciplineId;
    }

    /**
     * Sets the value of the placeOfDisciplineId property.
     * 
     */
    public void setPlaceOfDisciplineId(int value) {
        this.placeOfDisciplineId = value;
    }

    /**
     * Gets the value of the heatNo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the heatNo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getHeatNo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BigInteger }
     * 
     * 
     */
    public List<BigInteger> getHeatNo() {
        // Null until first access after unmarshalling; null and empty both marshal to no heatNo
        // element.
        if (heatNo == null) {
            heatNo = new ArrayList<BigInteger>();
        }
        return this.heatNo;
    }

}
