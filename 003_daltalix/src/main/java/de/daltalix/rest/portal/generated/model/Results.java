/*
 * Top-level body of the competition results response: two required ids and the list of
 * WettkampfErgebnis entries. The list starts as an empty ArrayList. Both the fluent method and the
 * setter store the given list reference itself rather than a copy, so the caller and this object
 * share one list.
 */
package de.daltalix.rest.portal.generated.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * Results
 */
@JsonTypeName("Results")
public class Results {
  
    /**
     * compId and extCompId are only null-checked; negative values pass the declared constraints.
     */
    private @Valid Long compId;
  
    private @Valid Long extCompId;
  
    private @Valid List<WettkampfErgebnis> wettkaempfe = new ArrayList<>();

  /**
   * keine negativen erlaubt
   **/
   public Results compId(Long compId) {

    this.compId = compId;
    return this;
  }
  
  @ApiModelProperty(required = true, value = "keine negativen erlaubt")
  @JsonProperty("compId")
  @NotNull
  public Long getCompId() {
    return compId;
  }

  @JsonProperty("compId")
  public void setCompId(Long compId) {
    this.compId = compId;
  }

  /**
   * keine negativen erlaubt
   **/
   public Results extCompId(Long extCompId) {

    this.extCompId = extCompId;
    return this;
  }
  
  @ApiModelProperty(required = true, value = "keine negativen erlaubt")
  @JsonProperty("extCompId")
  @NotNull
  public Long getExtCompId() {
    return extCompId;
  }

  @JsonProperty("extCompId")
  public void setExtCompId(Long extCompId) {
    this.extCompId = extCompId;
  }

   public Results wettkaempfe(List<WettkampfErgebnis> wettkaempfe) {

    this.wettkaempfe = wettkaempfe;
    return this;
  }
  
  @ApiModelProperty(required = true, value = "")
  @JsonProperty("wettkaempfe")
  @NotNull
  public List<WettkampfErgebnis> getWettkaempfe() {
    // Returns the internal list, so adding to it changes this object's equals, hashCode and
    // toString output.
    return wettkaempfe;
  }

  @JsonProperty("wettkaempfe")
  public void setWettkaempfe(List<WettkampfErgebnis> wettkaempfe) {
    this.wettkaempfe = wettkaempfe;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Results results = (Results) o;
    // List equality is element by element and order-sensitive, so the same competitions in a
    // different order make two Results unequal.
    return Objects.equals(compId, results.compId) &&
        Objects.equals(extCompId, results.extCompId) &&
        Objects.equals(wettkaempfe, results.wettkaempfe);
  }

  @Override
  public int hashCode() {
    return Objects.hash(compId, extCompId, wettkaempfe);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Results {\n");
    
    sb.append("    compId: ").append(toIndentedString(compId)).append("\n");
    sb.append("    extCompId: ").append(toIndentedString(extCompId)).append("\n");
    // The list prints as [..], with each element's multi-line text indented by toIndentedString.
    sb.append("    wettkaempfe: ").append(toIndentedString(wettkaempfe)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
