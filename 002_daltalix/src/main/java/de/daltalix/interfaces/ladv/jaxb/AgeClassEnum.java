package de.daltalix.interfaces.ladv.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AgeClassEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="AgeClassEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="U08"/>
 *     &lt;enumeration value="U10"/>
 *     &lt;enumeration value="U12"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AgeClassEnum", namespace = "http://daltalix.de/BusinessObjects")
@XmlEnum
public enum AgeClassEnum {

    /**
     * The annotation string, not the constant name, is what appears in XML; U_08 reads and writes
     * as "U08".
     */
    @XmlEnumValue("U08")
    U_08("U08"),
    @XmlEnumValue("U10")
    U_10("U10"),
    @XmlEnumValue("U12")
    U_12("U12");
    private final String value;

    AgeClassEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match against the XML string. "u08" or null matches nothing and throws
     * IllegalArgumentException carrying the input.
     */
    public static AgeClassEnum fromValue(String v) {
        for (AgeClassEnum c: AgeClassEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
