/*
 * Model of a registered team for JSON exchange: a numeric ID, a name, a school, two optional
 * persons, the participant list and a map of extra fields. Each property has a fluent method
 * returning this and a getter and setter pair bound by @JsonProperty. Only vl, mBetreuer and
 * additionalFields lack @NotNull. equals, hashCode and toString cover all seven fields, and nested
 * objects compare through their own equals.
 */
package de.daltalix.rest.portal.generated.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * Gemeldete Mannschaft
 */
@ApiModel(description = "Gemeldete Mannschaft")
@JsonTypeName("Mannschaft")
public class Mannschaft {
  private @Valid Long id;
  private @Valid String name;
  private @Valid Schule schule;
  private @Valid Person vl;
  private @Valid Person mBetreuer;
  private @Valid Teilnehmerliste teilnehmer;
  /**
   * Starts as an empty map, so a team without extra fields has an empty map rather than null.
   * Values are typed Object and hold whatever Java type Jackson picks for each JSON value.
   */
  private @Valid Map<String, Object> additionalFields = new HashMap<>();

  public Mannschaft id(Long id) {
    this.id = id;
    return this;
  }

  /**
   * The description text is documentation for the API only; nothing in the getter or setter checks
   * the sign.
   */
  @ApiModelProperty(required = true, value = "keine negativen erlaubt")
  @JsonProperty("id")
  @NotNull
  public Long getId() {
    return id;
  }

  @JsonProperty("id")
  public void setId(Long id) {
    this.id = id;
  }

  public Mannschaft name(String name) {
    this.name = name;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @JsonProperty("name")
  @NotNull
  public String getName() {
    return name;
  }

  @JsonProperty("name")
  public void setName(String name) {
    this.name = name;
  }

  public Mannschaft schule(Schule schule) {
    this.schule = schule;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @JsonProperty("schule")
  @NotNull
  public Schule getSchule() {
    return schule;
  }

  @JsonProperty("schule")
  public void setSchule(Schule schule) {
    this.schule = schule;
  }

  public Mannschaft vl(Person vl) {
    this.vl = vl;
    return this;
  }

  @ApiModelProperty("Verantwortliche Lehrkraft")
  @JsonProperty("vl")
  public Person getVl() {
    return vl;
  }

  @JsonProperty("vl")
  public void setVl(Person vl) {
    this.vl = vl;
  }

  public Mannschaft mBetreuer(Person mBetreuer) {
    this.mBetreuer = mBetreuer;
    return this;
  }

  @ApiModelProperty("Mannschaftsbetreuer")
  @JsonProperty("mBetreuer")
  public Person getmBetreuer() {
    return mBetreuer;
  }

  @JsonProperty("mBetreuer")
  public void setmBetreuer(Person mBetreuer) {
    this.mBetreuer = mBetreuer;
  }

  public Mannschaft teilnehmer(Teilnehmerliste teilnehmer) {
    this.teilnehmer = teilnehmer;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @JsonProperty("teilnehmer")
  @NotNull
  public Teilnehmerliste getTeilnehmer() {
    return teilnehmer;
  }

  @JsonProperty("teilnehmer")
  public void setTeilnehmer(Teilnehmerliste teilnehmer) {
    this.teilnehmer = teilnehmer;
  }

  /**
   * Stores the given map itself, so later changes to it show in this team, and returns this.
   */
  public Mannschaft additionalFields(Map<String, Object> additionalFields) {
    this.additionalFields = additionalFields;
    return this;
  }

  @ApiModelProperty("Zusätzliche Felder, beschrieben durch additionalFieldSpecsMannschaft")
  @JsonProperty("additionalFields")
  public Map<String, Object> getAdditionalFields() {
    return additionalFields;
  }

  @JsonProperty("additionalFields")
  public void setAdditionalFields(Map<String, Object> additionalFields) {
    this.additionalFields = additionalFields;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Mannschaft other = (Mannschaft) o;
    // Nested Schule, Person and Teilnehmerliste objects compare by their own equals, and the
    // extra-field maps compare entry by entry.
    return Objects.equals(id, other.id) &&
        Objects.equals(name, other.name) &&
        Objects.equals(schule, other.schule) &&
        Objects.equals(vl, other.vl) &&
        Objects.equals(mBetreuer, other.mBetreuer) &&
        Objects.equals(teilnehmer, other.teilnehmer) &&
        Objects.equals(additionalFields, other.additionalFields);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, schule, vl, mBetreuer, teilnehmer, additionalFields);
  }

  @Override
  public String toString() {
    // Nested objects appear through their own toString, so the text grows with the participant
    // list.
    return "class Mannschaft {id: " + id + ", name: " + name + ", schule: " + schule + ", vl: " + vl + ", mBetreuer: " + mBetreuer + ", teilnehmer: " + teilnehmer + ", additionalFields: " + additionalFields + "}";
  }
}
