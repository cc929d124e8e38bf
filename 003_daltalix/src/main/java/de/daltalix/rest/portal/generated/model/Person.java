/*
 * Holds a contact person's first and last name, both required in the API, plus an optional e-mail
 * and mobile number. Each field has a fluent method returning this, so a caller can write new
 * Person().vorname("A").nachname("B"). Each field also has a getter and setter bound to the same
 * JSON name. Equality, hash and toString cover all four fields.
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
 * Kontaktperson
 */
@ApiModel(description = "Kontaktperson")
@JsonTypeName("Person")
public class Person {
  private @Valid String vorname;
  private @Valid String nachname;
  /**
   * E-mail and phone are plain strings with no format constraint in this class.
   */
  private @Valid String email;
  private @Valid String mobiltelefon;

  public Person vorname(String vorname) {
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

  public Person nachname(String nachname) {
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

  public Person email(String email) {
    this.email = email;
    return this;
  }

  @ApiModelProperty("")
  @JsonProperty("email")
  public String getEmail() {
    return email;
  }

  @JsonProperty("email")
  public void setEmail(String email) {
    this.email = email;
  }

  public Person mobiltelefon(String mobiltelefon) {
    this.mobiltelefon = mobiltelefon;
    return this;
  }

  @ApiModelProperty("")
  @JsonProperty("mobiltelefon")
  public String getMobiltelefon() {
    return mobiltelefon;
  }

  @JsonProperty("mobiltelefon")
  public void setMobiltelefon(String mobiltelefon) {
    this.mobiltelefon = mobiltelefon;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Person other = (Person) o;
    // Every field counts, so the same name with a different e-mail makes two unequal persons.
    return Objects.equals(vorname, other.vorname) &&
        Objects.equals(nachname, other.nachname) &&
        Objects.equals(email, other.email) &&
        Objects.equals(mobiltelefon, other.mobiltelefon);
  }

  @Override
  public int hashCode() {
    return Objects.hash(vorname, nachname, email, mobiltelefon);
  }

  @Override
  public String toString() {
    // The text includes e-mail and mobile number, so anything that logs a Person writes out these
    // contact details.
    return "class Person {vorname: " + vorname + ", nachname: " + nachname + ", email: " + email + ", mobiltelefon: " + mobiltelefon + "}";
  }
}
