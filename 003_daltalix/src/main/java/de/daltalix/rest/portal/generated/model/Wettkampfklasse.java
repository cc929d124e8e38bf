/*
 * Lists the five competition classes WK_I to WK_V and maps each to the same string in JSON,
 * written via toString and read via fromValue.
 */
package de.daltalix.rest.portal.generated.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Wettkampfklasse (Altersstufe) eines Wettkampfs
 */
public enum Wettkampfklasse {
  WK_I("WK_I"),
  WK_II("WK_II"),
  WK_III("WK_III"),
  WK_IV("WK_IV"),
  WK_V("WK_V");

  private String value;

  Wettkampfklasse(String value) {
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
  public static Wettkampfklasse fromValue(String value) {
    // Exact, case-sensitive match, so "wk_i" or "WK_VI" ends in IllegalArgumentException.
    for (Wettkampfklasse b : Wettkampfklasse.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
