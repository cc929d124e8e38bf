package de.daltalix.interfaces.ladv.v07.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Precision
 *
 *
 */
@XmlType(name = "Precision")
@XmlEnum
public enum Precision {


    /**
     * der Wert wird auf Meter gerundet
     *
     */
    METER("METER"),

    /**
     * der Wert wird auf Zentimeter genau übernommen
     *
     */
    CENTIMETER("CENTIMETER"),

    /**
     * der Wert wird auf ganze Sekunden abgerundet
     *
     */
    SECOND_FULL("SECOND_FULL"),

    /**
     * der Wert wird auf 1/10 Sekunden genau übernommen
     *
     */
    @XmlEnumValue("SECOND_10TH")
    SECOND_10_TH("SECOND_10TH"),

    /**
     * der Wert wird auf 1/100 Sekunden genau übernommen
     *
     */
    @XmlEnumValue("SECOND_100TH")
    SECOND_100_TH("SECOND_100TH"),

    /**
     * der Wert wird auf 1/1000 Sekunden genau übernommen
     *
     */
    @XmlEnumValue("SECOND_1000TH")
    SECOND_1000_TH("SECOND_1000TH"),

    /**
     * der Wert wird auf ganze Punkte abgerundet
     *
     */
    POINTS_FULL("POINTS_FULL"),

    /**
     * der Wert wird auf 1/10 Punkte genau übernommen
     *
     */
    @XmlEnumValue("POINTS_10TH")
    POINTS_10_TH("POINTS_10TH"),

    /**
     * der Wert wird auf 1/100 Punkte genau übernommen
     *
     */
    @XmlEnumValue("POINTS_100TH")
    POINTS_100_TH("POINTS_100TH");
    /**
     * This is the XML literal, which differs from the constant name for the fractional steps:
     * SECOND_10_TH is written as "SECOND_10TH".
     */
    private final String value;

    Precision(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static Precision fromValue(String v) {
        for (Precision c : Precision.values()) {
            // This is an exact, case-sensitive match on the XML literal, so a constant name such
            // as "POINTS_100_TH" does not match.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any unknown string and also for null, since equals(null) is false for every
        // constant.
        throw new IllegalArgumentException(v);
    }

}
