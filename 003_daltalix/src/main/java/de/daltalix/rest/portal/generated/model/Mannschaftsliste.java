/*
 * Wraps a competition's team list under the single JSON property "items", with a fluent setter for
 * chained building and value-based equality over that list.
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
 * Mannschaften eines Wettkampfs
 */
@ApiModel(description = "Mannschaften eines Wettkampfs")
@JsonTypeName("Mannschaftsliste")
public class Mannschaftsliste {
  private @Valid List<Mannschaft> items = new ArrayList<>();

  public Mannschaftsliste items(List<Mannschaft> items) {
    // Stores the caller's list itself, not a copy, so later changes to that list show up here.
    this.items = items;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @JsonProperty("items")
  @NotNull
  public List<Mannschaft> getItems() {
    return items;
  }

  @JsonProperty("items")
  public void setItems(List<Mannschaft> items) {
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
    Mannschaftsliste other = (Mannschaftsliste) o;
    return Objects.equals(items, other.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items);
  }

  @Override
  public String toString() {
    return "class Mannschaftsliste {items: " + items + "}";
  }
}
