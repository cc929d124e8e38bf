/*
 * Describes one extra field of a team or a participant: its key in additionalFields, a display
 * name, a value type and a mandatory flag. The nested TypeEnum converts between its JSON text and
 * its constants. The fluent methods and the setters write the same fields, so either style builds
 * an instance.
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
 * Beschreibung eines zusätzlichen Feldes einer Mannschaft oder eines Teilnehmers
 */
@ApiModel(description = "Beschreibung eines zusätzlichen Feldes einer Mannschaft oder eines Teilnehmers")
@JsonTypeName("FieldSpec")
public class FieldSpec {
  public enum TypeEnum {
    STRING("STRING"),
    INT("INT"),
    FLOAT("FLOAT"),
    BOOLEAN("BOOLEAN");

    private String value;

    TypeEnum(String value) {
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
     * The match is exact and case-sensitive, so "string" or null ends in IllegalArgumentException
     * and the whole FieldSpec fails to deserialize.
     */
    @JsonCreator
    public static TypeEnum fromValue(String value) {
      for (TypeEnum b : TypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  private @Valid String name;
  private @Valid String displayName;
  private @Valid TypeEnum type;
  /**
   * Defaults to false rather than null, so JSON that omits mandatory yields false. An explicit
   * null passes through the setter and stays null.
   */
  private @Valid Boolean mandatory = false;

  public FieldSpec name(String name) {
    this.name = name;
    return this;
  }

  /**
   * The value must equal a key used in the additionalFields maps of the object it describes.
   */
  @ApiModelProperty(required = true, value = "Schlüssel des Feldes in additionalFields")
  @JsonProperty("name")
  @NotNull
  public String getName() {
    return name;
  }

  @JsonProperty("name")
  public void setName(String name) {
    this.name = name;
  }

  public FieldSpec displayName(String displayName) {
    this.displayName = displayName;
    return this;
  }

  @ApiModelProperty(required = true, value = "Anzeigename des Feldes")
  @JsonProperty("displayName")
  @NotNull
  public String getDisplayName() {
    return displayName;
  }

  @JsonProperty("displayName")
  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  /**
   * Fluent setter for the value type; it returns this for chaining.
   */
  public FieldSpec type(TypeEnum type) {
    this.type = type;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @JsonProperty("type")
  @NotNull
  public TypeEnum getType() {
    return type;
  }

  @JsonProperty("type")
  public void setType(TypeEnum type) {
    this.type = type;
  }

  public FieldSpec mandatory(Boolean mandatory) {
    this.mandatory = mandatory;
    return this;
  }

  @ApiModelProperty(required = true, value = "Pflichtfeld")
  @JsonProperty("mandatory")
  @NotNull
  public Boolean getMandatory() {
    return mandatory;
  }

  @JsonProperty("mandatory")
  public void setMandatory(Boolean mandatory) {
    this.mandatory = mandatory;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FieldSpec other = (FieldSpec) o;
    // The type compares by enum identity; the other fields compare with equals, and null counts as
    // equal to null.
    return Objects.equals(name, other.name) &&
        Objects.equals(displayName, other.displayName) &&
        Objects.equals(type, other.type) &&
        Objects.equals(mandatory, other.mandatory);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, displayName, type, mandatory);
  }

  @Override
  public String toString() {
    return "class FieldSpec {name: " + name + ", displayName: " + displayName + ", type: " + type + ", mandatory: " + mandatory + "}";
  }
}
