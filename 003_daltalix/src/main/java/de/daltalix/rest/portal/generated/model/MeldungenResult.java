/*
 * Holds the registrations of an event as one JSON object. It has a flag telling whether the
 * participant list is final, two lists of field specifications for extra team and participant
 * data, and the per-competition registrations in items. Each property has a fluent method
 * returning this for chaining, plus a getter and setter bound to the same JSON name. equals,
 * hashCode and toString all cover the same four properties, so two results are equal only when
 * every list matches element by element.
 */
package de.daltalix.rest.portal.generated.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * Meldungen einer Veranstaltung
 */
@ApiModel(description = "Meldungen einer Veranstaltung")
@JsonTypeName("MeldungenResult")
public class MeldungenResult {
  /**
   * Defaults to false, so an object built without setting it reports a non-final list. The wrapper
   * Boolean still accepts null through the setters.
   */
  private @Valid Boolean teilnehmerlisteFinal = false;
  private @Valid List<FieldSpec> additionalFieldSpecsMannschaft = new ArrayList<>();
  /**
   * The Teilnehmer model's API description says its additionalFields map is described by these
   * specifications.
   */
  private @Valid List<FieldSpec> additionalFieldSpecsTeilnehmer = new ArrayList<>();
  private @Valid List<WettkampfMeldung> items = new ArrayList<>();

  public MeldungenResult teilnehmerlisteFinal(Boolean teilnehmerlisteFinal) {
    this.teilnehmerlisteFinal = teilnehmerlisteFinal;
    return this;
  }

  @ApiModelProperty(required = true, value = "true, wenn die Teilnehmerliste endgültig ist")
  @JsonProperty("teilnehmerlisteFinal")
  @NotNull
  public Boolean getTeilnehmerlisteFinal() {
    return teilnehmerlisteFinal;
  }

  @JsonProperty("teilnehmerlisteFinal")
  public void setTeilnehmerlisteFinal(Boolean teilnehmerlisteFinal) {
    this.teilnehmerlisteFinal = teilnehmerlisteFinal;
  }

  public MeldungenResult additionalFieldSpecsMannschaft(List<FieldSpec> additionalFieldSpecsMannschaft) {
    this.additionalFieldSpecsMannschaft = additionalFieldSpecsMannschaft;
    return this;
  }

  @ApiModelProperty("")
  @JsonProperty("additionalFieldSpecsMannschaft")
  public List<FieldSpec> getAdditionalFieldSpecsMannschaft() {
    return additionalFieldSpecsMannschaft;
  }

  @JsonProperty("additionalFieldSpecsMannschaft")
  public void setAdditionalFieldSpecsMannschaft(List<FieldSpec> additionalFieldSpecsMannschaft) {
    this.additionalFieldSpecsMannschaft = additionalFieldSpecsMannschaft;
  }

  public MeldungenResult additionalFieldSpecsTeilnehmer(List<FieldSpec> additionalFieldSpecsTeilnehmer) {
    this.additionalFieldSpecsTeilnehmer = additionalFieldSpecsTeilnehmer;
    return this;
  }

  @ApiModelProperty("")
  @JsonProperty("additionalFieldSpecsTeilnehmer")
  public List<FieldSpec> getAdditionalFieldSpecsTeilnehmer() {
    return additionalFieldSpecsTeilnehmer;
  }

  @JsonProperty("additionalFieldSpecsTeilnehmer")
  public void setAdditionalFieldSpecsTeilnehmer(List<FieldSpec> additionalFieldSpecsTeilnehmer) {
    this.additionalFieldSpecsTeilnehmer = additionalFieldSpecsTeilnehmer;
  }

  public MeldungenResult items(List<WettkampfMeldung> items) {
    this.items = items;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @JsonProperty("items")
  @NotNull
  public List<WettkampfMeldung> getItems() {
    return items;
  }

  @JsonProperty("items")
  public void setItems(List<WettkampfMeldung> items) {
    this.items = items;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MeldungenResult other = (MeldungenResult) o;
    // The lists are compared with List.equals, so element order matters: the same registrations in
    // another order are not equal.
    return Objects.equals(teilnehmerlisteFinal, other.teilnehmerlisteFinal) &&
        Objects.equals(additionalFieldSpecsMannschaft, other.additionalFieldSpecsMannschaft) &&
        Objects.equals(additionalFieldSpecsTeilnehmer, other.additionalFieldSpecsTeilnehmer) &&
        Objects.equals(items, other.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(teilnehmerlisteFinal, additionalFieldSpecsMannschaft, additionalFieldSpecsTeilnehmer, items);
  }

  @Override
  public String toString() {
    return "class MeldungenResult {teilnehmerlisteFinal: " + teilnehmerlisteFinal + ", additionalFieldSpecsMannschaft: " + additionalFieldSpecsMannschaft + ", additionalFieldSpecsTeilnehmer: " + additionalFieldSpecsTeilnehmer + ", items: " + items + "}";
  }
}
