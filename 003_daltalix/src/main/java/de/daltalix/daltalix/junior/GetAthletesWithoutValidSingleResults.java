/*
 * Request object for getAthletesWithoutValidSingleResults, whose only content is a repeated
 * ResultProviderIDs element holding integers.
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
    "resultProviderIDs"
})
@XmlRootElement(name = "getAthletesWithoutValidSingleResults")
public class GetAthletesWithoutValidSingleResults {

    // Each list entry is written as its own ResultProviderIDs element, so three IDs produce three
    // sibling elements and an empty list produces none.
    @XmlElement(name = "ResultProviderIDs")
    protected List<Integer> resultProviderIDs;

    // Returns the live list, creating it on first use. Fill it through add, because no setter
    // exists to replace it.
    public List<Integer> getResultProviderIDs() {
        if (resultProviderIDs == null) {
            resultProviderIDs = new ArrayList<Integer>();
        }
        return this.resultProviderIDs;
    }

}
