/*
 * Response wrapper for getAggregatorCollection, holding a list of AggregatorCollectionType
 * entries.
 */
package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "aggregatorCollectionInfo"
})
@XmlRootElement(name = "getAggregatorCollectionResponse")
public class GetAggregatorCollectionResponse {

    // Unannotated, so each entry is an element named aggregatorCollectionInfo, after the field.
    protected List<AggregatorCollectionType> aggregatorCollectionInfo;

    // Lazily creates the list so it is never null; JAXB and callers both add to this same
    // instance.
    public List<AggregatorCollectionType> getAggregatorCollectionInfo() {
        if (aggregatorCollectionInfo == null) {
            aggregatorCollectionInfo = new ArrayList<AggregatorCollectionType>();
        }
        return this.aggregatorCollectionInfo;
    }

}
