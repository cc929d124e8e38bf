package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für DisciplinePlaceType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="DisciplinePlaceType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://www.daltalix.de/DaltaLix/Junior/}DisciplinePlaceInfoType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DisciplinePlaceId" type="{http://www.daltalix.de/DaltaLix/Junior/}DisciplinePlaceidType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisciplinePlaceType", propOrder = {
    "disciplinePlaceId"
})
public class DisciplinePlaceType
    extends DisciplinePlaceInfoType
{

    // This is written after all inherited elements, including the AssociatedDisciplines list. As a
    // primitive int it is always marshalled, and an absent element leaves 0.
    @XmlElement(name = "DisciplinePlaceId")
    protected int disciplinePlaceId;

    /**
     * Ruft den Wert der disciplinePlaceId-Eigenschaft ab.
     * 
     */
    public int getDisciplinePlaceId() {
        return disciplinePlaceId;
    }

    /**
     * Legt den Wert der disciplinePlaceId-Eigenschaft fest.
     * 
     */
    public void setDisciplinePlaceId(int value) {
        this.disciplinePlaceId = value;
    }

}
