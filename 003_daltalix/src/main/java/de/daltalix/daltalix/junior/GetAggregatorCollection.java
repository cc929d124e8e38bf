/*
 * Request wrapper for getAggregatorCollection, carrying an optional competition ID and an optional
 * cup ID.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "competitionId",
    "cupId"
})
@XmlRootElement(name = "getAggregatorCollection")
public class GetAggregatorCollection {

    // These fields have no XmlElement, so the elements are named competitionId and cupId exactly
    // as the fields are. Renaming a field therefore changes the wire name and must be mirrored in
    // propOrder.
    protected Integer competitionId;
    protected Integer cupId;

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

}
