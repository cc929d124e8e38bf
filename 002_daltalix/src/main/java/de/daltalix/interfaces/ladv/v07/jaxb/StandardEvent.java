package de.daltalix.interfaces.ladv.v07.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StandardEvent.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="StandardEvent"&gt;
 *   &lt;attribute name="disciplinecode" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StandardEvent")
public class StandardEvent {

    /**
     * The only attribute. It is required by the schema, but a null value is simply omitted when
     * marshalling, and the code string is not checked against any list of disciplines.
     */
    @XmlAttribute(name = "disciplinecode", required = true)
    protected String disciplinecode;

    /**
     * Gets the value of the disciplinecode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDisciplinecode() {
        return disciplinecode;
    }

    /**
     * Sets the value of the disciplinecode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDisciplinecode(String value) {
        this.disciplinecode = value;
    }

}
