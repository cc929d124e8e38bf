/*
 * JSON enum of two values whose wire text equals the constant name. toString supplies the JSON
 * output, and fromValue parses input case-sensitively, throwing IllegalArgumentException for any
 * other text, including null.
 */
package de.daltalix.rest.portal.generated.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Geschlecht eines Teilnehmers
 */
public enum Geschlecht {
  MAENNLICH("MAENNLICH"),
  WEIBLICH("WEIBLICH");

  private String value;

  Geschlecht(String value) {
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
  public static Geschlecht fromValue(String value) {
    for (Geschlecht b : Geschlecht.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
