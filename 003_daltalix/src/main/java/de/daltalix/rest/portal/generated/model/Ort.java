/*
 * Describes a place by a required name and an optional postcode. Each field has a fluent method
 * and a Jackson getter and setter, and equality covers both fields.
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
 * Ort
 */
@ApiModel(description = "Ort")
@JsonTypeName("Ort")
public class Ort {
  private @Valid String name;
  private @Valid String plz;

  public Ort name(String name) {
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

  public Ort plz(String plz) {
    this.plz = plz;
    return this;
  }

  @ApiModelProperty("Postleitzahl")
  @JsonProperty("plz")
  public String getPlz() {
    return plz;
  }

  @JsonProperty("plz")
  public void setPlz(String plz) {
    this.plz = plz;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Ort other = (Ort) o;
    // Objects.equals treats two null postcodes as equal, so places with the same name and no
    // postcode match.
    return Objects.equals(name, other.name) &&
        Objects.equals(plz, other.plz);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, plz);
  }

  @Override
  public String toString() {
    return "class Ort {name: " + name + ", plz: " + plz + "}";
  }
}
