package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes CupID before CupInfo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cupID",
    "cupInfo"
})
@XmlRootElement(name = "modifyCup")
public class ModifyCup {

    // Primitive int: a missing CupID reads as 0 and is always marshalled.
    @XmlElement(name = "CupID")
    protected int cupID;
    // Required in the schema only. The setter accepts null, which is then left out when
    // marshalling.
    @XmlElement(name = "CupInfo", required = true)
    protected CupInfoDataType cupInfo;

    /**
     * Ruft den Wert der cupID-Eigenschaft ab.
     * 
     */
    public int getCupID() {
        return cupID;
    }

    /**
     * Legt den Wert der cupID-Eigenschaft fest.
     * 
     */
    public void setCupID(int value) {
        this.cupID = value;
    }

    /**
     * Ruft den Wert der cupInfo-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link CupInfoDataType }
     *     
     */
    public CupInfoDataType getCupInfo() {
        return cupInfo;
    }

    /**
     * Legt den Wert der cupInfo-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link CupInfoDataType }
     *     
     */
    public void setCupInfo(CupInfoDataType value) {
        this.cupInfo = value;
    }

}
