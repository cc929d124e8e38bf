/*
 * Packs an event from the portal for import into the wizard, together with the session id of the
 * client that receives it; both are required. Both fields have fluent methods, Jackson getters and
 * setters, and take part in equality.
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
 * Veranstaltung aus dem Portal zum Übernehmen in den Assistenten
 */
@ApiModel(description = "Veranstaltung aus dem Portal zum Übernehmen in den Assistenten")
@JsonTypeName("WizardImport")
public class WizardImport {
  /**
   * Plain string naming the receiving client's session; this class does not check its format.
   */
  private @Valid String sessionId;
  /**
   * Held by reference, so equals and hashCode here depend on Veranstaltung's own implementations.
   */
  private @Valid Veranstaltung veranstaltung;

  public WizardImport sessionId(String sessionId) {
    this.sessionId = sessionId;
    return this;
  }

  @ApiModelProperty(required = true, value = "Sitzung des Clients, der die Daten erhält")
  @JsonProperty("sessionId")
  @NotNull
  public String getSessionId() {
    return sessionId;
  }

  @JsonProperty("sessionId")
  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public WizardImport veranstaltung(Veranstaltung veranstaltung) {
    this.veranstaltung = veranstaltung;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @JsonProperty("veranstaltung")
  @NotNull
  public Veranstaltung getVeranstaltung() {
    return veranstaltung;
  }

  @JsonProperty("veranstaltung")
  public void setVeranstaltung(Veranstaltung veranstaltung) {
    this.veranstaltung = veranstaltung;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WizardImport other = (WizardImport) o;
    // Both fields count, so the same event paired with another sessionId compares unequal.
    return Objects.equals(sessionId, other.sessionId) &&
        Objects.equals(veranstaltung, other.veranstaltung);
  }

  @Override
  public int hashCode() {
    return Objects.hash(sessionId, veranstaltung);
  }

  @Override
  public String toString() {
    // The text includes the session id, so logging this object writes it out.
    return "class WizardImport {sessionId: " + sessionId + ", veranstaltung: " + veranstaltung + "}";
  }
}
