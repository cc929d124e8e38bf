/*
 * Response wrapper for getAgeClasses; its AgeClasses elements become the list returned by
 * DataRetrievalPortType.getAgeClasses.
 */
package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ageClasses"
})
@XmlRootElement(name = "getAgeClassesResponse")
public class GetAgeClassesResponse {

    @XmlElement(name = "AgeClasses")
    protected List<AgeClassType> ageClasses;

    // Returns an empty list rather than null when the reply had no AgeClasses elements, and the
    // same live list on every later call.
    public List<AgeClassType> getAgeClasses() {
        if (ageClasses == null) {
            ageClasses = new ArrayList<AgeClassType>();
        }
        return this.ageClasses;
    }

}
