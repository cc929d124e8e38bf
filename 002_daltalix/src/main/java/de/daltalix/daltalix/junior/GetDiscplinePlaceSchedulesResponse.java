package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous response type bound to the getDiscplinePlaceSchedulesResponse root element. Its only
 * content is the repeated schedule entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "disciplinePlaceSchedule"
})
@XmlRootElement(name = "getDiscplinePlaceSchedulesResponse")
public class GetDiscplinePlaceSchedulesResponse {

    // Stays null until first accessed or unmarshalled. There is no setter, so callers fill it
    // through the live getter list.
    protected List<DisciplinePlaceScheduleType> disciplinePlaceSchedule;

    /**
     * Gets the value of the disciplinePlaceSchedule property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the disciplinePlaceSchedule property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDisciplinePlaceSchedule().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DisciplinePlaceScheduleType }
     * 
     * 
     */
    public List<DisciplinePlaceScheduleType> getDisciplinePlaceSchedule() {
        // Lazy creation guarantees a non-null, mutable list even when the response carried no
        // entries.
        if (disciplinePlaceSchedule == null) {
            disciplinePlaceSchedule = new ArrayList<DisciplinePlaceScheduleType>();
        }
        return this.disciplinePlaceSchedule;
    }

}
