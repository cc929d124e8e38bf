package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixedAgeClassesWarningType", propOrder = {
    "mixedDisciplines"
})
public class MixedAgeClassesWarningType {

    // Each list entry becomes one MixedDisciplines element, in list order. required does not
    // prevent an empty list, which writes no elements.
    @XmlElement(name = "MixedDisciplines", required = true)
    protected List<MixedDisciplinesType> mixedDisciplines;

    /**
     * Gets the value of the mixedDisciplines property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the mixedDisciplines property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMixedDisciplines().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MixedDisciplinesType }
     * 
     * 
     */
    public List<MixedDisciplinesType> getMixedDisciplines() {
        // Created on first access, so this never returns null. There is no setter, so change the
        // returned live list.
        if (mixedDisciplines == null) {
            mixedDisciplines = new ArrayList<MixedDisciplinesType>();
        }
        return this.mixedDisciplines;
    }

}
