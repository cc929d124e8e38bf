/*
 * Tracks whether a competition's results have reached the portal: not yet, complete, or outdated.
 * JSON carries the constant's string, written by toString and read back by fromValue.
 */
package de.daltalix.rest.portal.generated.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Stand des Hochladens der Ergebnisse eines Wettkampfs ins Portal
 */
public enum UploadStatus {
  NOT_UPLOADED_YET("NOT_UPLOADED_YET"),
  UPLOAD_COMPLETE("UPLOAD_COMPLETE"),
  UPLOAD_OUTDATED("UPLOAD_OUTDATED");

  private String value;

  UploadStatus(String value) {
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
  public static UploadStatus fromValue(String value) {
    // Linear, case-sensitive scan over the three constants. Any other text, including null, ends
    // in the IllegalArgumentException below.
    for (UploadStatus b : UploadStatus.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
