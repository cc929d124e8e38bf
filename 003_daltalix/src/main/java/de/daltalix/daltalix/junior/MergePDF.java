package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element mergePDF. FIELD access binds the fields directly, so the getter below plays no part
 * in binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pagesBase64"
})
@XmlRootElement(name = "mergePDF")
public class MergePDF {

    // No annotation, so the element takes the field name pagesBase64. Entries are written in list
    // order.
    protected List<String> pagesBase64;

    /**
     * Gets the value of the pagesBase64 property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pagesBase64 property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPagesBase64().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getPagesBase64() {
        // Created on first access, so callers never see null.
        if (pagesBase64 == null) {
            pagesBase64 = new ArrayList<String>();
        }
        return this.pagesBase64;
    }

}
