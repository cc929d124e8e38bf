/*
 * Region of an event, given by a geographic level and a region name. The level enum converts
 * between its JSON text and constants the same way the other generated enums do.
 */
package de.daltalix.rest.portal.generated.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * Geographische Ebene und Region der Veranstaltung
 */
@ApiModel(description = "Geographische Ebene und Region der Veranstaltung")
@JsonTypeName("GeoElement")
public class GeoElement {
  public enum GeoEbeneEnum {
    KR("KR"),
    RB("RB"),
    LA("LA");

    private String value;

    GeoEbeneEnum(String value) {
      this.value = value;
    }

    public String value() {
      return value;
    }

    @Override
    @JsonValue
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Lower-case codes such as "kr", unknown codes and null end in IllegalArgumentException, so
     * the surrounding object fails to deserialize.
     */
    @JsonCreator
    public static GeoEbeneEnum fromValue(String value) {
      for (GeoEbeneEnum b : GeoEbeneEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  /**
   * Both fields start null. They are required by the annotations but only checked when bean
   * validation runs.
   */
  private @Valid GeoEbeneEnum geoEbene;
  private @Valid String name;

  public GeoElement geoEbene(GeoEbeneEnum geoEbene) {
    this.geoEbene = geoEbene;
    return this;
  }

  @ApiModelProperty(required = true, value = "KR = Kreis, RB = Regierungsbezirk, LA = Land")
  @JsonProperty("geoEbene")
  @NotNull
  public GeoEbeneEnum getGeoEbene() {
    return geoEbene;
  }

  @JsonProperty("geoEbene")
  public void setGeoEbene(GeoEbeneEnum geoEbene) {
    this.geoEbene = geoEbene;
  }

  /**
   * Fluent setter for the region name; it returns this for chaining.
   */
  public GeoElement name(String name) {
    this.name = name;
    return this;
  }

  @ApiModelProperty(required = true, value = "Name der Region")
  @JsonProperty("name")
  @NotNull
  public String getName() {
    return name;
  }

  @JsonProperty("name")
  public void setName(String name) {
    this.name = name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GeoElement other = (GeoElement) o;
    // Two elements are equal only when both the level and the name match; null counts as equal to
    // null.
    return Objects.equals(geoEbene, other.geoEbene) &&
        Objects.equals(name, other.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(geoEbene, name);
  }

  @Override
  public String toString() {
    return "class GeoElement {geoEbene: " + geoEbene + ", name: " + name + "}";
  }
}
