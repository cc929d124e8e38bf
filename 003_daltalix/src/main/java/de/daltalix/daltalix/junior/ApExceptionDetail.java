package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 Specific details for an exception.
 *             
 * 
 * <p>Java class for ApExceptionDetail complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ApExceptionDetail">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ExceptionID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ExceptionParameters" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApExceptionDetail", propOrder = {
    "exceptionID",
    "exceptionParameters"
})
public class ApExceptionDetail {

    // Primitive int, so a missing ExceptionID element reads back as 0 and cannot be told apart
    // from an explicit 0.
    @XmlElement(name = "ExceptionID")
    protected int exceptionID;
    // With field access, JAXB fills this field directly when reading, so it stays null when no
    // ExceptionParameters element arrives. The parameters keep document order.
    @XmlElement(name = "ExceptionParameters")
    protected List<String> exceptionParameters;

    /**
     * Gets the value of the exceptionID property.
     * 
     */
    public int getExceptionID() {
        return exceptionID;
    }

    /**
     * Sets the value of the exceptionID property.
     * 
     */
    public void setExceptionID(int value) {
        this.exceptionID = value;
    }

    /**
     * Gets the value of the exceptionParameters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the exceptionParameters property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExceptionParameters().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getExceptionParameters() {
        // Null and an empty list both marshal to no ExceptionParameters element at all.
        if (exceptionParameters == null) {
            exceptionParameters = new ArrayList<String>();
        }
        return this.exceptionParameters;
    }

}
