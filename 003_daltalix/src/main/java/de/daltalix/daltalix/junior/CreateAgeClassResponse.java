/*
 * Reply wrapper for createAgeClass; its AgeClass element is unwrapped into the AgeClassType the
 * service interface returns, which adds AgeClassID and Barcode to the submitted description.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ageClass"
})
@XmlRootElement(name = "createAgeClassResponse")
public class CreateAgeClassResponse {

    @XmlElement(name = "AgeClass")
    protected AgeClassType ageClass;

    public AgeClassType getAgeClass() {
        return ageClass;
    }

    public void setAgeClass(AgeClassType value) {
        this.ageClass = value;
    }

}
