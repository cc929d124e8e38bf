package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for variationType.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten
 * ist.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="variationType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="M"/>
 *     &lt;enumeration value="CM"/>
 *     &lt;enumeration value="KG"/>
 *     &lt;enumeration value="G"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "variationType")
@XmlEnum
public enum VariationType {

  M,
  CM,
  KG,
  G;

  public String value() {
    return name();
  }

  /**
   * Case-sensitive: "kg" throws IllegalArgumentException, and null throws NullPointerException.
   */
  public static VariationType fromValue(String v) {
    return valueOf(v);
  }

}
