package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für roundType.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten
 * ist.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="roundType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="FINAL"/>
 *     &lt;enumeration value="QUALIFICATION"/>
 *     &lt;enumeration value="HEAT"/>
 *     &lt;enumeration value="TIMEHEAT"/>
 *     &lt;enumeration value="TIMERACE"/>
 *     &lt;enumeration value="SEMIFINAL"/>
 *     &lt;enumeration value="QUALIFICATIONHEAT"/>
 *     &lt;enumeration value="ELIMINATION"/>
 *     &lt;enumeration value="RUN"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "roundType")
@XmlEnum
public enum RoundType {

  FINAL,
  QUALIFICATION,
  HEAT,
  TIMEHEAT,
  TIMERACE,
  SEMIFINAL,
  QUALIFICATIONHEAT,
  ELIMINATION,
  RUN;

  /**
   * The XML text is exactly the constant name, e.g. TIMEHEAT.
   */
  public String value() {
    return name();
  }

  /**
   * valueOf is case-sensitive: "final" throws IllegalArgumentException, and null throws
   * NullPointerException.
   */
  public static RoundType fromValue(String v) {
    return valueOf(v);
  }

}
