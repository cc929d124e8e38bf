/*
 * Lists the formats in which a discipline result is entered. Each constant maps to a JSON string
 * equal to its own name. Jackson writes that string through toString and reads it back through
 * fromValue.
 */
package de.daltalix.rest.portal.generated.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Format, in dem das Ergebnis einer Disziplin erfasst wird
 */
public enum FieldFormat {
  DD_DD__SECONDS_HUNDRETH("DD_DD__SECONDS_HUNDRETH"),
  DD_DD_DD__MINUTES_SECONDS_HUNDRETH("DD_DD_DD__MINUTES_SECONDS_HUNDRETH"),
  D_DD__METRES_CENTIMETRES("D_DD__METRES_CENTIMETRES"),
  DD_DD__METRES_CENTIMETRES("DD_DD__METRES_CENTIMETRES"),
  TYPE_DEFAULT("TYPE_DEFAULT");

  private String value;

  FieldFormat(String value) {
    this.value = value;
  }

  public String value() {
    return value;
  }

  @Override
  @JsonValue
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Runs a linear, case-sensitive scan over all constants. A null or unmatched input, such as the
   * lower-case spelling of a constant, throws IllegalArgumentException quoting the input.
   */
  @JsonCreator
  public static FieldFormat fromValue(String value) {
    for (FieldFormat b : FieldFormat.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
