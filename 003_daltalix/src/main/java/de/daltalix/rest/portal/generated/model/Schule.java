/*
 * Describes a team's school: a required key and name, an optional nested Ort and an optional phone
 * number. The place is serialized as its own nested JSON object. equals, hashCode and toString
 * delegate to Ort's versions for that field, so two schools match only when their places match by
 * name and postcode.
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
 * Schule einer Mannschaft
 */
@ApiModel(description = "Schule einer Mannschaft")
@JsonTypeName("Schule")
public class Schule {
  private @Valid String dienststellenschluessel;
  private @Valid String name;
  private @Valid Ort ort;
  private @Valid String telefon;

  public Schule dienststellenschluessel(String dienststellenschluessel) {
    this.dienststellenschluessel = dienststellenschluessel;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @JsonProperty("dienststellenschluessel")
  @NotNull
  public String getDienststellenschluessel() {
    return dienststellenschluessel;
  }

  @JsonProperty("dienststellenschluessel")
  public void setDienststellenschluessel(String dienststellenschluessel) {
    this.dienststellenschluessel = dienststellenschluessel;
  }

  public Schule name(String name) {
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

  public Schule ort(Ort ort) {
    // Keeps the given Ort instance itself, so changing that object later also changes this school.
    this.ort = ort;
    return this;
  }

  @ApiModelProperty("")
  @JsonProperty("ort")
  public Ort getOrt() {
    return ort;
  }

  @JsonProperty("ort")
  public void setOrt(Ort ort) {
    this.ort = ort;
  }

  public Schule telefon(String telefon) {
    this.telefon = telefon;
    return this;
  }

  @ApiModelProperty("")
  @JsonProperty("telefon")
  public String getTelefon() {
    return telefon;
  }

  @JsonProperty("telefon")
  public void setTelefon(String telefon) {
    this.telefon = telefon;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Schule other = (Schule) o;
    return Objects.equals(dienststellenschluessel, other.dienststellenschluessel) &&
        Objects.equals(name, other.name) &&
        Objects.equals(ort, other.ort) &&
        Objects.equals(telefon, other.telefon);
  }

  @Override
  public int hashCode() {
    // The hash includes the mutable Ort. A school used as a HashSet or HashMap key must therefore
    // not have its fields or place changed afterwards.
    return Objects.hash(dienststellenschluessel, name, ort, telefon);
  }

  @Override
  public String toString() {
    return "class Schule {dienststellenschluessel: " + dienststellenschluessel + ", name: " + name + ", ort: " + ort + ", telefon: " + telefon + "}";
  }
}
