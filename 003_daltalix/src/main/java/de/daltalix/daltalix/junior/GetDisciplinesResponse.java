/*
 * Maps the getDisciplinesResponse root element, collecting repeated Disciplines children into a
 * list of DisciplinType.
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
    "disciplines"
})
@XmlRootElement(name = "getDisciplinesResponse")
public class GetDisciplinesResponse {

    @XmlElement(name = "Disciplines")
    protected List<DisciplinType> disciplines;

    // Lazily creates the list and returns the same instance, so callers never get null and fill it
    // by adding entries.
    public List<DisciplinType> getDisciplines() {
        if (disciplines == null) {
            disciplines = new ArrayList<DisciplinType>();
        }
        return this.disciplines;
    }

}
