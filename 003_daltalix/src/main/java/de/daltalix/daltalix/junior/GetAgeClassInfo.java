/*
 * Request wrapper that DataRetrievalPortType.getAgeClassInfo is marshalled into. Its three
 * optional inputs become the AgeClassID, CompetitionID and Barcode elements, in that order.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ageClassID",
    "competitionID",
    "barcode"
})
@XmlRootElement(name = "getAgeClassInfo")
public class GetAgeClassInfo {

    // All three fields are boxed, so a null omits its element. propOrder lists these field names,
    // so renaming a field requires updating propOrder as well.
    @XmlElement(name = "AgeClassID")
    protected Integer ageClassID;
    @XmlElement(name = "CompetitionID")
    protected Integer competitionID;
    @XmlElement(name = "Barcode")
    protected Integer barcode;

    public Integer getAgeClassID() {
        return ageClassID;
    }

    public void setAgeClassID(Integer value) {
        this.ageClassID = value;
    }

    public Integer getCompetitionID() {
        return competitionID;
    }

    public void setCompetitionID(Integer value) {
        this.competitionID = value;
    }

    public Integer getBarcode() {
        return barcode;
    }

    public void setBarcode(Integer value) {
        this.barcode = value;
    }

}
