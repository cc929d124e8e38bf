/*
 * Answers an import into the wizard with one required string, the id under which the wizard data
 * were stored.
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
 * Antwort auf die Übernahme in den Assistenten
 */
@ApiModel(description = "Antwort auf die Übernahme in den Assistenten")
@JsonTypeName("WizardImportResponse")
public class WizardImportResponse {
  private @Valid String contextId;

  public WizardImportResponse contextId(String contextId) {
    this.contextId = contextId;
    return this;
  }

  @ApiModelProperty(required = true, value = "Kennung der gespeicherten Assistentendaten")
  @JsonProperty("contextId")
  @NotNull
  public String getContextId() {
    return contextId;
  }

  @JsonProperty("contextId")
  public void setContextId(String contextId) {
    this.contextId = contextId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WizardImportResponse other = (WizardImportResponse) o;
    // Two responses are equal exactly when their contextId strings are equal, including when both
    // are null.
    return Objects.equals(contextId, other.contextId);
  }

  @Override
  public int hashCode() {
    // Objects.hash wraps the single value in an array, so the result is 31 plus the string's hash,
    // or 31 for a null id.
    return Objects.hash(contextId);
  }

  @Override
  public String toString() {
    return "class WizardImportResponse {contextId: " + contextId + "}";
  }
}
