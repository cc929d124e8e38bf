/*
 * Maps the getCupAggregatorsResponse root element, reading repeated CupAggregators children into a
 * list of AggregatorTreeNodeType.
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
    "cupAggregators"
})
@XmlRootElement(name = "getCupAggregatorsResponse")
public class GetCupAggregatorsResponse {

    @XmlElement(name = "CupAggregators")
    protected List<AggregatorTreeNodeType> cupAggregators;

    // Creates the list on first call so callers never need a null check. Entries are added to the
    // returned list, since no setter exists.
    public List<AggregatorTreeNodeType> getCupAggregators() {
        if (cupAggregators == null) {
            cupAggregators = new ArrayList<AggregatorTreeNodeType>();
        }
        return this.cupAggregators;
    }

}
