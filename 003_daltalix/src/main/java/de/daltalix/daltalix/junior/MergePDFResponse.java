package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element mergePDFResponse with one element, pdfDocBase64, named after the field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pdfDocBase64"
})
@XmlRootElement(name = "mergePDFResponse")
public class MergePDFResponse {

    // required marks the schema element as mandatory, but this class does not enforce it. The
    // setter still accepts null.
    @XmlElement(required = true)
    protected String pdfDocBase64;

    /**
     * Ruft den Wert der pdfDocBase64-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPdfDocBase64() {
        return pdfDocBase64;
    }

    /**
     * Legt den Wert der pdfDocBase64-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPdfDocBase64(String value) {
        this.pdfDocBase64 = value;
    }

}
