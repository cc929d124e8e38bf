/*
 * Carries one competition's results for upload to the portal, together with the data that tracks
 * the upload. It pairs the portal's id with the evaluation's own internal id and holds the
 * competition name and a hash of the results. It also holds the current UploadStatus, a text
 * naming result providers with warnings, and the result payload in uploadObject. All seven
 * properties have fluent methods and Jackson getters and setters, and all seven enter equals,
 * hashCode and toString.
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
 * Ergebnisse eines Wettkampfs zum Hochladen ins Portal
 */
@ApiModel(description = "Ergebnisse eines Wettkampfs zum Hochladen ins Portal")
@JsonTypeName("WettkampfErgebnis")
public class WettkampfErgebnis {
  /**
   * Two ids of different types identify the competition: the portal's id is a Long, while
   * internalId is an Integer from the evaluation side. Both are required in the API and stay null
   * until set.
   */
  private @Valid Long id;
  private @Valid Integer internalId;
  private @Valid String name;
  /**
   * Optional text holding the results' hash. This class neither computes nor checks it; it only
   * stores it and compares it in equals.
   */
  private @Valid String hashvalue;
  private @Valid UploadStatus uploadStatus;
  /**
   * Holds several provider ids in one String rather than a list, so any separator format is set by
   * whoever fills it.
   */
  private @Valid String warningResultProviderIds;
  private @Valid Ergebnisse uploadObject;

  public WettkampfErgebnis id(Long id) {
    this.id = id;
    return this;
  }

  @ApiModelProperty(required = true, value = "ID des Wettkampfs im Portal")
  @JsonProperty("id")
  @NotNull
  public Long getId() {
    return id;
  }

  @JsonProperty("id")
  public void setId(Long id) {
    this.id = id;
  }

  public WettkampfErgebnis internalId(Integer internalId) {
    this.internalId = internalId;
    return this;
  }

  @ApiModelProperty(required = true, value = "ID des Wettkampfs (Altersklasse) in der Auswertung")
  @JsonProperty("internalId")
  @NotNull
  public Integer getInternalId() {
    return internalId;
  }

  @JsonProperty("internalId")
  public void setInternalId(Integer internalId) {
    this.internalId = internalId;
  }

  public WettkampfErgebnis name(String name) {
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

  public WettkampfErgebnis hashvalue(String hashvalue) {
    this.hashvalue = hashvalue;
    return this;
  }

  @ApiModelProperty("Hash der Ergebnisse")
  @JsonProperty("hashvalue")
  public String getHashvalue() {
    return hashvalue;
  }

  @JsonProperty("hashvalue")
  public void setHashvalue(String hashvalue) {
    this.hashvalue = hashvalue;
  }

  public WettkampfErgebnis uploadStatus(UploadStatus uploadStatus) {
    this.uploadStatus = uploadStatus;
    return this;
  }

  @ApiModelProperty("")
  @JsonProperty("uploadStatus")
  public UploadStatus getUploadStatus() {
    return uploadStatus;
  }

  @JsonProperty("uploadStatus")
  public void setUploadStatus(UploadStatus uploadStatus) {
    this.uploadStatus = uploadStatus;
  }

  public WettkampfErgebnis warningResultProviderIds(String warningResultProviderIds) {
    this.warningResultProviderIds = warningResultProviderIds;
    return this;
  }

  @ApiModelProperty("IDs der Ergebnis-Provider mit Warnungen")
  @JsonProperty("warningResultProviderIds")
  public String getWarningResultProviderIds() {
    return warningResultProviderIds;
  }

  @JsonProperty("warningResultProviderIds")
  public void setWarningResultProviderIds(String warningResultProviderIds) {
    this.warningResultProviderIds = warningResultProviderIds;
  }

  public WettkampfErgebnis uploadObject(Ergebnisse uploadObject) {
    this.uploadObject = uploadObject;
    return this;
  }

  @ApiModelProperty("")
  @JsonProperty("uploadObject")
  public Ergebnisse getUploadObject() {
    return uploadObject;
  }

  @JsonProperty("uploadObject")
  public void setUploadObject(Ergebnisse uploadObject) {
    this.uploadObject = uploadObject;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WettkampfErgebnis other = (WettkampfErgebnis) o;
    // Every field is compared, so two objects differing only in uploadStatus, or only in the
    // payload, are unequal.
    return Objects.equals(id, other.id) &&
        Objects.equals(internalId, other.internalId) &&
        Objects.equals(name, other.name) &&
        Objects.equals(hashvalue, other.hashvalue) &&
        Objects.equals(uploadStatus, other.uploadStatus) &&
        Objects.equals(warningResultProviderIds, other.warningResultProviderIds) &&
        Objects.equals(uploadObject, other.uploadObject);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, internalId, name, hashvalue, uploadStatus, warningResultProviderIds, uploadObject);
  }

  @Override
  public String toString() {
    // Embeds the payload's own toString, so logging this object prints whatever that produces for
    // the full results.
    return "class WettkampfErgebnis {id: " + id + ", internalId: " + internalId + ", name: " + name + ", hashvalue: " + hashvalue + ", uploadStatus: " + uploadStatus + ", warningResultProviderIds: " + warningResultProviderIds + ", uploadObject: " + uploadObject + "}";
  }
}
