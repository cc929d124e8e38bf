package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für DisciplinePlaceInfoType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="DisciplinePlaceInfoType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://www.daltalix.de/DaltaLix/Junior/}DisciplinePlaceInfoDataType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="AssociatedDisciplines" type="{http://www.daltalix.de/DaltaLix/Junior/}DisciplinType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisciplinePlaceInfoType", propOrder = {
    "associatedDisciplines"
})
@XmlSeeAlso({
    // Registers the subclass so that xsi:type="DisciplinePlaceType" is unmarshalled as
    // DisciplinePlaceType.
    DisciplinePlaceType.class
})
public class DisciplinePlaceInfoType
    extends DisciplinePlaceInfoDataType
{

    // These elements follow those of DisciplinePlaceInfoDataType. There may be zero or more
    // entries, and the field stays null until the getter or unmarshalling fills it.
    @XmlElement(name = "AssociatedDisciplines")
    protected List<DisciplinType> associatedDisciplines;

    /**
     * Gets the value of the associatedDisciplines property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the associatedDisciplines property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAssociatedDisciplines().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DisciplinType }
     * 
     * 
     * @return
     *     The value of the associatedDisciplines property.
     */
    public List<DisciplinType> getAssociatedDisciplines() {
        // Lazy creation keeps the getter from returning null. Callers add to this live list
        // because there is no setter.
        if (associatedDisciplines == null) {
            associatedDisciplines = new ArrayList<DisciplinType>();
        }
        return this.associatedDisciplines;
    }

}
