/*
 * Represents one participant of a team: a numeric id, first and last name, sex, year of birth and
 * a free-form map of extra fields. The extra fields are described by the participant field
 * specifications that MeldungenResult carries. A consumer therefore reads each additionalFields
 * map against those specs. Every property has a fluent method for chaining and a Jackson getter
 * and setter. equals, hashCode and toString cover all six properties, including the map.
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
 * Teilnehmer einer Mannschaft
 */
@ApiModel(description = "Teilnehmer einer Mannschaft")
@JsonTypeName("Teilnehmer")
public class Teilnehmer {
  private @Valid Long id;
  private @Valid String vorname;
  private @Valid String nachname;
  private @Valid Geschlecht geschlecht;
  private @Valid Integer jahrgang;
  /**
   * Starts as an empty HashMap, so a participant without extras serializes as {}. Values are plain
   * Objects, so Jackson stores whatever JSON types it reads as they come: strings, numbers,
   * booleans, lists or nested maps.
   */
  private @Valid Map<String, Object> additionalFields = new HashMap<>();

  public Teilnehmer id(Long id) {
    this.id = id;
    return this;
  }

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

  public Teilnehmer vorname(String vorname) {
    this.vorname = vorname;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @JsonProperty("vorname")
  @NotNull
  public String getVorname() {
    return vorname;
  }

  @JsonProperty("vorname")
  public void setVorname(String vorname) {
    this.vorname = vorname;
  }

  public Teilnehmer nachname(String nachname) {
    this.nachname = nachname;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @JsonProperty("nachname")
  @NotNull
  public String getNachname() {
    return nachname;
  }

  @JsonProperty("nachname")
  public void setNachname(String nachname) {
    this.nachname = nachname;
  }

  public Teilnehmer geschlecht(Geschlecht geschlecht) {
    this.geschlecht = geschlecht;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @JsonProperty("geschlecht")
  @NotNull
  public Geschlecht getGeschlecht() {
    return geschlecht;
  }

  @JsonProperty("geschlecht")
  public void setGeschlecht(Geschlecht geschlecht) {
    this.geschlecht = geschlecht;
  }

  public Teilnehmer jahrgang(Integer jahrgang) {
    this.jahrgang = jahrgang;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @JsonProperty("jahrgang")
  @NotNull
  public Integer getJahrgang() {
    return jahrgang;
  }

  @JsonProperty("jahrgang")
  public void setJahrgang(Integer jahrgang) {
    this.jahrgang = jahrgang;
  }

  /**
   * Stores the caller's map itself, so entries added to it later also appear here.
   */
  public Teilnehmer additionalFields(Map<String, Object> additionalFields) {
    this.additionalFields = additionalFields;
    return this;
  }

  @ApiModelProperty("Zusätzliche Felder, beschrieben durch additionalFieldSpecsTeilnehmer")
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
    Teilnehmer other = (Teilnehmer) o;
    // Map equality ignores key order but compares values with equals. An extra value held as
    // Integer 5 therefore differs from one held as Long 5.
    return Objects.equals(id, other.id) &&
        Objects.equals(vorname, other.vorname) &&
        Objects.equals(nachname, other.nachname) &&
        Objects.equals(geschlecht, other.geschlecht) &&
        Objects.equals(jahrgang, other.jahrgang) &&
        Objects.equals(additionalFields, other.additionalFields);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, vorname, nachname, geschlecht, jahrgang, additionalFields);
  }

  @Override
  public String toString() {
    return "class Teilnehmer {id: " + id + ", vorname: " + vorname + ", nachname: " + nachname + ", geschlecht: " + geschlecht + ", jahrgang: " + jahrgang + ", additionalFields: " + additionalFields + "}";
  }
}
