/*
 * Request payload for storeAggregatorCollection carrying an optional competition ID, an optional
 * cup ID and the collection info to store, written in that order.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "competitionId",
    "cupId",
    "aggregatorCollection"
})
@XmlRootElement(name = "storeAggregatorCollection")
public class StoreAggregatorCollection {

    // These fields have no XmlElement annotations, so the elements are named competitionId, cupId
    // and aggregatorCollection. Each null field is omitted from the XML.
    protected Integer competitionId;
    protected Integer cupId;
    protected AggregatorCollectionInfoType aggregatorCollection;

    public Integer getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(Integer value) {
        this.competitionId = value;
    }

    public Integer getCupId() {
        return cupId;
    }

    public void setCupId(Integer value) {
        this.cupId = value;
    }

    public AggregatorCollectionInfoType getAggregatorCollection() {
        return aggregatorCollection;
    }

    public void setAggregatorCollection(AggregatorCollectionInfoType value) {
        this.aggregatorCollection = value;
    }

}
