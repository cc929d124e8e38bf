/*
 * Binds one competition id to the teams registered for it. MeldungenResult collects these in its
 * items, and each Mannschaftsliste nests its teams under its own items property. The resulting
 * JSON looks like {"wettkampfId": 7, "mannschaften": {"items": [...]}}.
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
 * Meldungen zu einem Wettkampf
 */
@ApiModel(description = "Meldungen zu einem Wettkampf")
@JsonTypeName("WettkampfMeldung")
public class WettkampfMeldung {
  private @Valid Long wettkampfId;
  /**
   * Teams sit in a Mannschaftsliste wrapper rather than a bare list, and that wrapper is required
   * as well.
   */
  private @Valid Mannschaftsliste mannschaften;

  public WettkampfMeldung wettkampfId(Long wettkampfId) {
    this.wettkampfId = wettkampfId;
    return this;
  }

  @ApiModelProperty(required = true, value = "keine negativen erlaubt")
  @JsonProperty("wettkampfId")
  @NotNull
  public Long getWettkampfId() {
    return wettkampfId;
  }

  @JsonProperty("wettkampfId")
  public void setWettkampfId(Long wettkampfId) {
    this.wettkampfId = wettkampfId;
  }

  public WettkampfMeldung mannschaften(Mannschaftsliste mannschaften) {
    this.mannschaften = mannschaften;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @JsonProperty("mannschaften")
  @NotNull
  public Mannschaftsliste getMannschaften() {
    return mannschaften;
  }

  @JsonProperty("mannschaften")
  public void setMannschaften(Mannschaftsliste mannschaften) {
    this.mannschaften = mannschaften;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WettkampfMeldung other = (WettkampfMeldung) o;
    // Delegates to Mannschaftsliste.equals, so two registrations match only when their team lists
    // match element by element and in order.
    return Objects.equals(wettkampfId, other.wettkampfId) &&
        Objects.equals(mannschaften, other.mannschaften);
  }

  @Override
  public int hashCode() {
    return Objects.hash(wettkampfId, mannschaften);
  }

  @Override
  public String toString() {
    return "class WettkampfMeldung {wettkampfId: " + wettkampfId + ", mannschaften: " + mannschaften + "}";
  }
}
