/*
 * JSON error body with an error ID and a message text, built by ExceptionMapper through the fluent
 * errorId and message methods. Equality, hash code and toString cover both fields.
 */
package de.daltalix.rest.portal.generated.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * Fehlermeldung der Schnittstelle
 */
@ApiModel(description = "Fehlermeldung der Schnittstelle")
@JsonTypeName("ErrorMessage")
public class ErrorMessage {
  private @Valid String errorId;
  private @Valid String message;

  /**
   * Sets the ID and returns this, so calls chain as errorId(...).message(...).
   */
  public ErrorMessage errorId(String errorId) {
    this.errorId = errorId;
    return this;
  }

  @ApiModelProperty(required = true, value = "Kennung des Fehlers")
  @JsonProperty("errorId")
  @NotNull
  public String getErrorId() {
    return errorId;
  }

  @JsonProperty("errorId")
  public void setErrorId(String errorId) {
    this.errorId = errorId;
  }

  public ErrorMessage message(String message) {
    this.message = message;
    return this;
  }

  @ApiModelProperty(required = true, value = "Fehlertext")
  @JsonProperty("message")
  @NotNull
  public String getMessage() {
    return message;
  }

  @JsonProperty("message")
  public void setMessage(String message) {
    this.message = message;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ErrorMessage other = (ErrorMessage) o;
    // Null fields count as equal to null fields.
    return Objects.equals(errorId, other.errorId) &&
        Objects.equals(message, other.message);
  }

  @Override
  public int hashCode() {
    return Objects.hash(errorId, message);
  }

  @Override
  public String toString() {
    return "class ErrorMessage {errorId: " + errorId + ", message: " + message + "}";
  }
}
