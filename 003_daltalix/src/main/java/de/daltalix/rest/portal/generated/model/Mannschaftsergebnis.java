/*
 * Holds one team's result: its id, a disqualification flag, an optional placement and an optional
 * performance string. Callers either chain the fluent methods, each of which returns this, or let
 * Jackson fill the fields through the @JsonProperty setters. The constraints sit on the getters,
 * so @NotNull and @Min are checked only when Bean Validation runs on an enclosing object. equals,
 * hashCode and toString all use the same four fields.
 */
package de.daltalix.rest.portal.generated.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

/**
 * Aktuell werden nur Platzierungen unterstützt, Leistungen als optionales sekundäres Feld wird ggf. später noch erweitert
 */
@ApiModel(description = "Aktuell werden nur Platzierungen unterstützt, Leistungen als optionales sekundäres Feld wird ggf. später noch erweitert")
@JsonTypeName("Mannschaftsergebnis")
public class Mannschaftsergebnis {
  
    /**
     * Only null is rejected by the declared constraints; a negative id such as -5 still passes
     * them.
     */
    private @Valid Long mannschaftsId;
  
    private @Valid Boolean disqualifiziert;
  
    private @Valid Integer platzierung;
  
    /**
     * Kept as text in SI units with '.' as the decimal separator, so 12.34 seconds travels as
     * "12.34" and no number parsing or locale is involved here.
     */
    private @Valid String mannschaftsleistung;

  /**
   * keine negativen erlaubt
   **/
   public Mannschaftsergebnis mannschaftsId(Long mannschaftsId) {

    this.mannschaftsId = mannschaftsId;
    return this;
  }
  
  @ApiModelProperty(required = true, value = "keine negativen erlaubt")
  @JsonProperty("mannschaftsId")
  @NotNull
  public Long getMannschaftsId() {
    return mannschaftsId;
  }

  @JsonProperty("mannschaftsId")
  public void setMannschaftsId(Long mannschaftsId) {
    this.mannschaftsId = mannschaftsId;
  }

  /**
   * Wenn eine Mannschaft disqualifiziert ist, darf keine \"mannschaftsleistung\" und keine platzierung angegeben sein
   **/
   public Mannschaftsergebnis disqualifiziert(Boolean disqualifiziert) {

    // Storing true does not clear platzierung or mannschaftsleistung; keeping the rule in the
    // Javadoc above is left to callers.
    this.disqualifiziert = disqualifiziert;
    return this;
  }
  
  @ApiModelProperty(required = true, value = "Wenn eine Mannschaft disqualifiziert ist, darf keine \"mannschaftsleistung\" und keine platzierung angegeben sein")
  @JsonProperty("disqualifiziert")
  @NotNull
  public Boolean getDisqualifiziert() {
    return disqualifiziert;
  }

  @JsonProperty("disqualifiziert")
  public void setDisqualifiziert(Boolean disqualifiziert) {
    this.disqualifiziert = disqualifiziert;
  }

  /**
   * Platzierung ist ein ganzzahliger Wert größer als 0
   **/
   public Mannschaftsergebnis platzierung(Integer platzierung) {

    this.platzierung = platzierung;
    return this;
  }
  
  @ApiModelProperty(value = "Platzierung ist ein ganzzahliger Wert größer als 0")
  @JsonProperty("platzierung")
@Min(1L)  public Integer getPlatzierung() {
    return platzierung;
  }

  @JsonProperty("platzierung")
  public void setPlatzierung(Integer platzierung) {
    this.platzierung = platzierung;
  }

  /**
   * Leistung in Einheiten je nach Ergebnisformat in SI-Einheiten (Meter, Sekunden, ...). Der Dezimalseparator ist \".\"
   **/
   public Mannschaftsergebnis mannschaftsleistung(String mannschaftsleistung) {

    this.mannschaftsleistung = mannschaftsleistung;
    return this;
  }
  
  @ApiModelProperty(value = "Leistung in Einheiten je nach Ergebnisformat in SI-Einheiten (Meter, Sekunden, ...). Der Dezimalseparator ist \".\"")
  @JsonProperty("mannschaftsleistung")
  public String getMannschaftsleistung() {
    return mannschaftsleistung;
  }

  @JsonProperty("mannschaftsleistung")
  public void setMannschaftsleistung(String mannschaftsleistung) {
    this.mannschaftsleistung = mannschaftsleistung;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass() instead of instanceof means a subclass instance is never equal to a plain
    // Mannschaftsergebnis, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Mannschaftsergebnis mannschaftsergebnis = (Mannschaftsergebnis) o;
    return Objects.equals(mannschaftsId, mannschaftsergebnis.mannschaftsId) &&
        Objects.equals(disqualifiziert, mannschaftsergebnis.disqualifiziert) &&
        Objects.equals(platzierung, mannschaftsergebnis.platzierung) &&
        Objects.equals(mannschaftsleistung, mannschaftsergebnis.mannschaftsleistung);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal objects hash alike. Because every field is mutable,
    // changing one after the object is put into a HashSet or used as a HashMap key changes its
    // hash, and the entry can no longer be found.
    return Objects.hash(mannschaftsId, disqualifiziert, platzierung, mannschaftsleistung);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Mannschaftsergebnis {\n");
    
    sb.append("    mannschaftsId: ").append(toIndentedString(mannschaftsId)).append("\n");
    sb.append("    disqualifiziert: ").append(toIndentedString(disqualifiziert)).append("\n");
    sb.append("    platzierung: ").append(toIndentedString(platzierung)).append("\n");
    sb.append("    mannschaftsleistung: ").append(toIndentedString(mannschaftsleistung)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // For example, a nested value that prints "a\nb" becomes "a\n    b", which lines it up under
    // the field label.
    return o.toString().replace("\n", "\n    ");
  }
}
