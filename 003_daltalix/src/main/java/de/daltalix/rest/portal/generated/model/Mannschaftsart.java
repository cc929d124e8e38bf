/*
 * Maps the team kind between its JSON text and the enum constant. Writing JSON uses the constant's
 * string through toString. Reading goes through fromValue, which compares the input against each
 * constant's string.
 */
package de.daltalix.rest.portal.generated.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Art der Mannschaft: gemischt (GEM), nur Jungen (MAENNLICH) oder nur Mädchen (WEIBLICH)
 */
public enum Mannschaftsart {
  GEM("GEM"),
  MAENNLICH("MAENNLICH"),
  WEIBLICH("WEIBLICH");

  private String value;

  Mannschaftsart(String value) {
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

  @JsonCreator
  public static Mannschaftsart fromValue(String value) {
    for (Mannschaftsart b : Mannschaftsart.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    // The match above is exact and case-sensitive, so input such as "gem" or null falls through to
    // this exception.
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
