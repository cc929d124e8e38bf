package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes ClubID before ClubInfo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "clubID",
    "clubInfo"
})
@XmlRootElement(name = "modifyClub")
public class ModifyClub {

    // Primitive int: a missing ClubID reads as 0 and is always marshalled.
    @XmlElement(name = "ClubID")
    protected int clubID;
    // Required in the schema only. The setter accepts null, which is then left out when
    // marshalling.
    @XmlElement(name = "ClubInfo", required = true)
    protected ClubInfoDataType clubInfo;

    /**
     * Ruft den Wert der clubID-Eigenschaft ab.
     * 
     */
    public int getClubID() {
        return clubID;
    }

    /**
     * Legt den Wert der clubID-Eigenschaft fest.
     * 
     */
    public void setClubID(int value) {
        this.clubID = value;
    }

    /**
     * Ruft den Wert der clubInfo-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ClubInfoDataType }
     *     
     */
    public ClubInfoDataType getClubInfo() {
        return clubInfo;
    }

    /**
     * Legt den Wert der clubInfo-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ClubInfoDataType }
     *     
     */
    public void setClubInfo(ClubInfoDataType value) {
        this.clubInfo = value;
    }

}
