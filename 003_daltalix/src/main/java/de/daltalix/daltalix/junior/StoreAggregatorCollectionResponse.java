/*
 * Reply to storeAggregatorCollection with one element, newAggregatorCollection, named after the
 * field because it has no XmlElement annotation.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "newAggregatorCollection"
})
@XmlRootElement(name = "storeAggregatorCollectionResponse")
public class StoreAggregatorCollectionResponse {

    protected AggregatorCollectionType newAggregatorCollection;

    // Returns null when the reply carried no such element.
    public AggregatorCollectionType getNewAggregatorCollection() {
        return newAggregatorCollection;
    }

    public void setNewAggregatorCollection(AggregatorCollectionType value) {
        this.newAggregatorCollection = value;
    }

}
