package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Class for UiInfoKeyValueIdPair complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UiInfoKeyValueIdPair">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.daltalix.de/DaltaLix/Junior/}UiInfoKeyValuePair">
 *       &lt;sequence>
 *         &lt;element name="valueAsId" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UiInfoKeyValueIdPair", propOrder = {
    "valueAsId"
})
public class UiInfoKeyValueIdPair
    extends UiInfoKeyValuePair
{

    // A required xsd:boolean maps to a primitive, so a value that was never set marshals as false.
    // It is written after the inherited Key and Value.
    protected boolean valueAsId;

    /**
     * Gets the value of the valueAsId property.
     * 
     */
    public boolean isValueAsId() {
        return valueAsId;
    }

    /**
     * Sets the value of the valueAsId property.
     * 
     */
    public void setValueAsId(boolean value) {
        this.valueAsId = value;
    }

}
