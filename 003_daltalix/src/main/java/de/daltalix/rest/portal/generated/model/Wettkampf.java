/*
 * Holds one competition within an event as a mutable bean that Jackson maps to and from JSON and
 * Bean Validation checks: team size limits, minimums for mixed teams, the evaluation mode, the
 * disciplines per participant and the discipline groups. Each property follows one pattern: a
 * chained setter returning this, a getter with the JSON name, the Swagger text and in some cases
 * @NotNull, and a plain setter, with both setters writing the same field. The nested
 * WettkampfModusEnum fixes the three accepted mode strings and converts between string and
 * constant in both directions while JSON is written and read. equals, hashCode and toString cover
 * the same twelve fields in declaration order.
 */
package de.daltalix.rest.portal.generated.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * Wettkampf in der Veranstaltung mit den Daten der aktuellen Austragungsebene
 */

@ApiModel(description = "Wettkampf in der Veranstaltung mit den Daten der aktuellen Austragungsebene")
@JsonTypeName("Wettkampf")
public class Wettkampf {

  @Valid
  private Long id;

  @Valid
  private Wettkampfklasse kuerzel;

  @Valid
  private String name;

  @Valid
  private Mannschaftsart mannschaftsart;

  /**
   * Minimum and maximum are stored independently, and nothing here compares them; teilnehmerMax
   * may be null, which its description reads as no upper limit.
   */
  @Valid
  private Integer teilnehmerMin;

  @Valid
  private Integer teilnehmerMax;

  /**
   * Both mixed-team minimums are nullable and stored without regard to mannschaftsart, so code
   * using them must test for null and check the team type itself.
   */
  @Valid
  private Integer teilnehmerMixMinMaedchen;

  @Valid
  private Integer teilnehmerMixMinJungen;

  /**
   * Austragungs- und Auswertungssmodus des Wettkampfs zur Steuerung der Validierung der Teilnehmer(-Matrix) und Information für die PAS zur Auswertung
   */
  public enum WettkampfModusEnum {
    /**
     * Each constant's wire string equals its name; String.valueOf on a string literal returns that
     * same string.
     */
    MANNSCHAFTSMEHRKAMPF(String.valueOf("MANNSCHAFTSMEHRKAMPF")),
    
    DREIKAMPF_LEA(String.valueOf("DREIKAMPF_LEA")),
    
    VARIABEL(String.valueOf("VARIABEL"));


    /**
     * Always set by the constructor from a literal, so it is never null, which the comparison in
     * fromValue relies on.
     */
    private String value;

    WettkampfModusEnum (String v) {
        value = v;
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
     * Jackson calls this with the JSON string when reading; the lookup scans the three constants
     * in order and needs an exact, case-sensitive match.
     */
    @JsonCreator
    public static WettkampfModusEnum fromValue(String value) {
        for (WettkampfModusEnum b : WettkampfModusEnum.values()) {
            // The call is made on the constant's non-null value, so a null argument gives no
            // NullPointerException here; it matches nothing, like "variabel" would.
            if (b.value.equals(value)) {
                return b;
            }
        }
        // An unmatched string, null included, throws, e.g. "Unexpected value 'null'", and that
        // makes reading the enclosing JSON fail instead of leaving the field empty.
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  @Valid
  private WettkampfModusEnum wettkampfModus;

  /**
   * Per its description, a number means fixed disciplines and null means a choice is offered, so
   * callers must branch on null and not unbox it directly.
   */
  @Valid
  private Integer disziplinenProTeilnehmer;

  @Valid
  private List<DisziplinGruppe> disziplinGruppen = new ArrayList<>();

  @Valid
  private Boolean unterbelegungMoeglich;

  /**
   * Returns this so calls chain, e.g. new Wettkampf().id(1L).teilnehmerMin(2); values are stored
   * unchecked.
   */
  public Wettkampf id(Long id) {
    this.id = id;
    return this;
  }

  /**
   * keine negativen erlaubt
   * @return id
   */
  @NotNull 
  @ApiModelProperty(required = true, value = "keine negativen erlaubt")
  @JsonProperty("id")
  public Long getId() {
    // The @NotNull on this getter is only reported by a validator; the getter itself returns null
    // when id was never set.
    return id;
  }

  /**
   * Jackson binds the "id" key through this annotated setter, not through the chained id(..)
   * method.
   */
  @JsonProperty("id")
  public void setId(Long id) {
    this.id = id;
  }

  public Wettkampf kuerzel(Wettkampfklasse kuerzel) {
    this.kuerzel = kuerzel;
    return this;
  }

  /**
   * Get kuerzel
   * @return kuerzel
   */
  @NotNull 
  @ApiModelProperty(required = true, value = "")
  @JsonProperty("kuerzel")
  public Wettkampfklasse getKuerzel() {
    return kuerzel;
  }

  @JsonProperty("kuerzel")
  public void setKuerzel(Wettkampfklasse kuerzel) {
    this.kuerzel = kuerzel;
  }

  public Wettkampf name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   * @return name
   */
  @NotNull 
  @ApiModelProperty(required = true, value = "")
  @JsonProperty("name")
  public String getName() {
    return name;
  }

  @JsonProperty("name")
  public void setName(String name) {
    this.name = name;
  }

  public Wettkampf mannschaftsart(Mannschaftsart mannschaftsart) {
    this.mannschaftsart = mannschaftsart;
    return this;
  }

  /**
   * Get mannschaftsart
   * @return mannschaftsart
   */
  @ApiModelProperty("")
  @JsonProperty("mannschaftsart")
  public Mannschaftsart getMannschaftsart() {
    // No @NotNull here, so a missing team type passes validation; @Valid still checks a value that
    // is present.
    return mannschaftsart;
  }

  @JsonProperty("mannschaftsart")
  public void setMannschaftsart(Mannschaftsart mannschaftsart) {
    this.mannschaftsart = mannschaftsart;
  }

  public Wettkampf teilnehmerMin(Integer teilnehmerMin) {
    this.teilnehmerMin = teilnehmerMin;
    return this;
  }

  /**
   * Ist immer gesetzt, minimal 1
   * @return teilnehmerMin
   */
  @NotNull 
  @ApiModelProperty(required = true, value = "Ist immer gesetzt, minimal 1")
  @JsonProperty("teilnehmerMin")
  public Integer getTeilnehmerMin() {
    // Its description promises a value of at least 1, but only null is caught by validation; the
    // lower bound of 1 is not checked in this class.
    return teilnehmerMin;
  }

  @JsonProperty("teilnehmerMin")
  public void setTeilnehmerMin(Integer teilnehmerMin) {
    this.teilnehmerMin = teilnehmerMin;
  }

  public Wettkampf teilnehmerMax(Integer teilnehmerMax) {
    this.teilnehmerMax = teilnehmerMax;
    return this;
  }

  /**
   * Wenn nicht gesetzt, ist die Teilnehmerzahl unbegrenzt (frei)
   * @return teilnehmerMax
   */
  
  @ApiModelProperty("Wenn nicht gesetzt, ist die Teilnehmerzahl unbegrenzt (frei)")
  @JsonProperty("teilnehmerMax")
  public Integer getTeilnehmerMax() {
    // A null result means no upper limit per its description; comparing it to a count with < after
    // auto-unboxing throws NullPointerException when it is null.
    return teilnehmerMax;
  }

  @JsonProperty("teilnehmerMax")
  public void setTeilnehmerMax(Integer teilnehmerMax) {
    this.teilnehmerMax = teilnehmerMax;
  }

  public Wettkampf teilnehmerMixMinMaedchen(Integer teilnehmerMixMinMaedchen) {
    this.teilnehmerMixMinMaedchen = teilnehmerMixMinMaedchen;
    return this;
  }

  /**
   * Minimalzahl an Mädchen, wenn Mannschaftsart GEM (gemischt), wenn nicht gesetzt dann frei oder nicht relevant (bei non-Mix-Manschaften)
   * @return teilnehmerMixMinMaedchen
   */
  
  @ApiModelProperty("Minimalzahl an Mädchen, wenn Mannschaftsart GEM (gemischt), wenn nicht gesetzt dann frei oder nicht relevant (bei non-Mix-Manschaften)")
  @JsonProperty("teilnehmerMixMinMaedchen")
  public Integer getTeilnehmerMixMinMaedchen() {
    return teilnehmerMixMinMaedchen;
  }

  @JsonProperty("teilnehmerMixMinMaedchen")
  public void setTeilnehmerMixMinMaedchen(Integer teilnehmerMixMinMaedchen) {
    this.teilnehmerMixMinMaedchen = teilnehmerMixMinMaedchen;
  }

  public Wettkampf teilnehmerMixMinJungen(Integer teilnehmerMixMinJungen) {
    this.teilnehmerMixMinJungen = teilnehmerMixMinJungen;
    return this;
  }

  /**
   * Minimalzahl an Jungen, wenn Mannschaftsart GEM (gemischt) ist, wenn nicht gesetzt dann unbegrenzt oder nicht relevant (bei non-Mix-Manschaften)
   * @return teilnehmerMixMinJungen
   */
  
  @ApiModelProperty("Minimalzahl an Jungen, wenn Mannschaftsart GEM (gemischt) ist, wenn nicht gesetzt dann unbegrenzt oder nicht relevant (bei non-Mix-Manschaften)")
  @JsonProperty("teilnehmerMixMinJungen")
  public Integer getTeilnehmerMixMinJungen() {
    return teilnehmerMixMinJungen;
  }

  @JsonProperty("teilnehmerMixMinJungen")
  public void setTeilnehmerMixMinJungen(Integer teilnehmerMixMinJungen) {
    this.teilnehmerMixMinJungen = teilnehmerMixMinJungen;
  }

  public Wettkampf wettkampfModus(WettkampfModusEnum wettkampfModus) {
    this.wettkampfModus = wettkampfModus;
    return this;
  }

  /**
   * Austragungs- und Auswertungssmodus des Wettkampfs zur Steuerung der Validierung der Teilnehmer(-Matrix) und Information für die PAS zur Auswertung
   * @return wettkampfModus
   */
  
  @ApiModelProperty("Austragungs- und Auswertungssmodus des Wettkampfs zur Steuerung der Validierung der Teilnehmer(-Matrix) und Information für die PAS zur Auswertung")
  @JsonProperty("wettkampfModus")
  public WettkampfModusEnum getWettkampfModus() {
    // Returns the constant or null; serialised through the enum's @JsonValue string.
    return wettkampfModus;
  }

  @JsonProperty("wettkampfModus")
  public void setWettkampfModus(WettkampfModusEnum wettkampfModus) {
    this.wettkampfModus = wettkampfModus;
  }

  public Wettkampf disziplinenProTeilnehmer(Integer disziplinenProTeilnehmer) {
    this.disziplinenProTeilnehmer = disziplinenProTeilnehmer;
    return this;
  }

  /**
   * Maximale Anzahl der Disziplinen, in denen ein Teilnehmer starten darf: Wenn gesetzt, dann sind die Disziplinen der Veranstaltung vordefiniert und können nicht gewählt werden. Wenn nicht gesetzt (null), dann wird PAS dem Wettkampfleiter dann eine Auswahlliste präsentierten, in der er der Veranstaltung die ausgelieferten Disziplinen zuweisen kann. Siehe auch Feld \"disziplinen\"
   * @return disziplinenProTeilnehmer
   */
  
  @ApiModelProperty("Maximale Anzahl der Disziplinen, in denen ein Teilnehmer starten darf: Wenn gesetzt, dann sind die Disziplinen der Veranstaltung vordefiniert und können nicht gewählt werden. Wenn nicht gesetzt (null), dann wird PAS dem Wettkampfleiter dann eine Auswahlliste präsentierten, in der er der Veranstaltung die ausgelieferten Disziplinen zuweisen kann. Siehe auch Feld \"disziplinen\"")
  @JsonProperty("disziplinenProTeilnehmer")
  public Integer getDisziplinenProTeilnehmer() {
    return disziplinenProTeilnehmer;
  }

  @JsonProperty("disziplinenProTeilnehmer")
  public void setDisziplinenProTeilnehmer(Integer disziplinenProTeilnehmer) {
    this.disziplinenProTeilnehmer = disziplinenProTeilnehmer;
  }

  public Wettkampf disziplinGruppen(List<DisziplinGruppe> disziplinGruppen) {
    this.disziplinGruppen = disziplinGruppen;
    return this;
  }

  /**
   * Get disziplinGruppen
   * @return disziplinGruppen
   */
  @NotNull 
  @ApiModelProperty(required = true, value = "")
  @JsonProperty("disziplinGruppen")
  public List<DisziplinGruppe> getDisziplinGruppen() {
    // Returns the internal list itself, so edits by callers change this competition and its
    // hashCode directly.
    return disziplinGruppen;
  }

  @JsonProperty("disziplinGruppen")
  public void setDisziplinGruppen(List<DisziplinGruppe> disziplinGruppen) {
    this.disziplinGruppen = disziplinGruppen;
  }

  public Wettkampf unterbelegungMoeglich(Boolean unterbelegungMoeglich) {
    this.unterbelegungMoeglich = unterbelegungMoeglich;
    return this;
  }

  /**
   * Ist \"true\", wenn in der Wettkampfkonfiguration in der Austragungsebene der Veranstaltung für den Wettkampf \"AK\"(=ausser Konkurrenz) gewählt wurde - hierdurch wird Unterbelegung ermöglicht: Eine Mannschaft darf teilnehmen, obwohl sie zu wenig Teilnehmer hat, sie nimmt dann ausser Konkurrenz teil.
   * @return unterbelegungMoeglich
   */
  @NotNull 
  @ApiModelProperty(required = true, value = "Ist \"true\", wenn in der Wettkampfkonfiguration in der Austragungsebene der Veranstaltung für den Wettkampf \"AK\"(=ausser Konkurrenz) gewählt wurde - hierdurch wird Unterbelegung ermöglicht: Eine Mannschaft darf teilnehmen, obwohl sie zu wenig Teilnehmer hat, sie nimmt dann ausser Konkurrenz teil.")
  @JsonProperty("unterbelegungMoeglich")
  public Boolean getUnterbelegungMoeglich() {
    // Named get rather than is, but @JsonProperty fixes the JSON key, so the name of this method
    // does not affect binding.
    return unterbelegungMoeglich;
  }

  @JsonProperty("unterbelegungMoeglich")
  public void setUnterbelegungMoeglich(Boolean unterbelegungMoeglich) {
    this.unterbelegungMoeglich = unterbelegungMoeglich;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass instead of instanceof means an instance of a subclass never equals a plain
    // Wettkampf, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Wettkampf wettkampf = (Wettkampf) o;
    // Two nulls count as equal; enum constants compare by identity and the group list by element
    // order, so the same groups in a different order give false.
    return Objects.equals(this.id, wettkampf.id) &&
        Objects.equals(this.kuerzel, wettkampf.kuerzel) &&
        Objects.equals(this.name, wettkampf.name) &&
        Objects.equals(this.mannschaftsart, wettkampf.mannschaftsart) &&
        Objects.equals(this.teilnehmerMin, wettkampf.teilnehmerMin) &&
        Objects.equals(this.teilnehmerMax, wettkampf.teilnehmerMax) &&
        Objects.equals(this.teilnehmerMixMinMaedchen, wettkampf.teilnehmerMixMinMaedchen) &&
        Objects.equals(this.teilnehmerMixMinJungen, wettkampf.teilnehmerMixMinJungen) &&
        Objects.equals(this.wettkampfModus, wettkampf.wettkampfModus) &&
        Objects.equals(this.disziplinenProTeilnehmer, wettkampf.disziplinenProTeilnehmer) &&
        Objects.equals(this.disziplinGruppen, wettkampf.disziplinGruppen) &&
        Objects.equals(this.unterbelegungMoeglich, wettkampf.unterbelegungMoeglich);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals so equal objects hash alike; mutating any field after
    // insertion into a hash-based collection leaves the object in the wrong bucket.
    return Objects.hash(id, kuerzel, name, mannschaftsart, teilnehmerMin, teilnehmerMax, teilnehmerMixMinMaedchen, teilnehmerMixMinJungen, wettkampfModus, disziplinenProTeilnehmer, disziplinGruppen, unterbelegungMoeglich);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Produces one indented line per field; wettkampfModus prints through the enum's toString,
    // i.e. its wire string such as VARIABEL.
    sb.append("class Wettkampf {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    kuerzel: ").append(toIndentedString(kuerzel)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    mannschaftsart: ").append(toIndentedString(mannschaftsart)).append("\n");
    sb.append("    teilnehmerMin: ").append(toIndentedString(teilnehmerMin)).append("\n");
    sb.append("    teilnehmerMax: ").append(toIndentedString(teilnehmerMax)).append("\n");
    sb.append("    teilnehmerMixMinMaedchen: ").append(toIndentedString(teilnehmerMixMinMaedchen)).append("\n");
    sb.append("    teilnehmerMixMinJungen: ").append(toIndentedString(teilnehmerMixMinJungen)).append("\n");
    sb.append("    wettkampfModus: ").append(toIndentedString(wettkampfModus)).append("\n");
    sb.append("    disziplinenProTeilnehmer: ").append(toIndentedString(disziplinenProTeilnehmer)).append("\n");
    sb.append("    disziplinGruppen: ").append(toIndentedString(disziplinGruppen)).append("\n");
    sb.append("    unterbelegungMoeglich: ").append(toIndentedString(unterbelegungMoeglich)).append("\n");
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
    // Pushes every line after the first four spaces further in, so the block of each nested
    // DisziplinGruppe sits under its field label; null prints as the text null.
    return o.toString().replace("\n", "\n    ");
  }
}
