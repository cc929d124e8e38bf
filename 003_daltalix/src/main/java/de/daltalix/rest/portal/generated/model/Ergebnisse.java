/*
 * Jackson and Swagger model wrapping the list of team results under the JSON property ergebnisse.
 * Equality, hash code and text form come from that list alone.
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
 * Ergebnisse der Mannschaften eines Wettkampfs
 */
@ApiModel(description = "Ergebnisse der Mannschaften eines Wettkampfs")
@JsonTypeName("Ergebnisse")
public class Ergebnisse {
  private @Valid List<Mannschaftsergebnis> ergebnisse = new ArrayList<>();

  /**
   * Fluent variant of the setter. It stores the given list itself and returns this for chaining.
   */
  public Ergebnisse ergebnisse(List<Mannschaftsergebnis> ergebnisse) {
    this.ergebnisse = ergebnisse;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @JsonProperty("ergebnisse")
  @NotNull
  public List<Mannschaftsergebnis> getErgebnisse() {
    return ergebnisse;
  }

  @JsonProperty("ergebnisse")
  public void setErgebnisse(List<Mannschaftsergebnis> ergebnisse) {
    this.ergebnisse = ergebnisse;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Ergebnisse other = (Ergebnisse) o;
    // Two instances are equal when their lists are equal element by element in order, or both
    // null.
    return Objects.equals(ergebnisse, other.ergebnisse);
  }

  @Override
  public int hashCode() {
    return Objects.hash(ergebnisse);
  }

  @Override
  public String toString() {
    return "class Ergebnisse {ergebnisse: " + ergebnisse + "}";
  }
}
