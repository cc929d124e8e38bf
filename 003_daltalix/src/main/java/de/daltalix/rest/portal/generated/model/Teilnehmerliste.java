/*
 * Wraps a team's participants under the JSON property "items", with a fluent setter and equality
 * over the list.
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
 * Teilnehmer einer Mannschaft
 */
@ApiModel(description = "Teilnehmer einer Mannschaft")
@JsonTypeName("Teilnehmerliste")
public class Teilnehmerliste {
  private @Valid List<Teilnehmer> items = new ArrayList<>();

  public Teilnehmerliste items(List<Teilnehmer> items) {
    this.items = items;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @JsonProperty("items")
  @NotNull
  public List<Teilnehmer> getItems() {
    return items;
  }

  @JsonProperty("items")
  public void setItems(List<Teilnehmer> items) {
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
    Teilnehmerliste other = (Teilnehmerliste) o;
    // List equality is order-sensitive: the same participants in another order compare unequal.
    return Objects.equals(items, other.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items);
  }

  @Override
  public String toString() {
    return "class Teilnehmerliste {items: " + items + "}";
  }
}
