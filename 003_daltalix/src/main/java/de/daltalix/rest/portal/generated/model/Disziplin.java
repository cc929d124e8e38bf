package de.daltalix.rest.portal.generated.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * Beschreibung der Disziplin
 */
@ApiModel(description = "Beschreibung der Disziplin")
@JsonTypeName("Disziplin")
public class Disziplin {
  
    private @Valid Long id;
  
    private @Valid String kuerzel;
  
    private @Valid String disziplinTyp;
  
    private @Valid String name;
  
    private @Valid Boolean mannschaftsDisziplin;
  
    private @Valid Integer gruppenGroesse;
  
    private @Valid FieldFormat ergebnisFormat;

  /**
   * keine negativen erlaubt
   **/
   public Disziplin id(Long id) {

    // Fluent setters return this for chaining, e.g. new Disziplin().id(7L).kuerzel("X"); they
    // write the same field as the plain setters and perform no checks.
    this.id = id;
    return this;
  }
  
  @ApiModelProperty(required = true, value = "keine negativen erlaubt")
  @JsonProperty("id")
  @NotNull
  public Long getId() {
    return id;
  }

  /**
   * Jackson uses this name when reading JSON; it has to match the getter's name or reading and
   * writing would use different keys.
   */
  @JsonProperty("id")
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Kuerzel der Disziplin, wird als Schlüssel in Schlüssel-Wertepaaren verwendet und definiert eindeutig die Disziplinauswertung in einem Wettkampf
   **/
   public Disziplin kuerzel(String kuerzel) {

    this.kuerzel = kuerzel;
    return this;
  }
  
  @ApiModelProperty(required = true, value = "Kuerzel der Disziplin, wird als Schlüssel in Schlüssel-Wertepaaren verwendet und definiert eindeutig die Disziplinauswertung in einem Wettkampf")
  @JsonProperty("kuerzel")
  @NotNull
  public String getKuerzel() {
    return kuerzel;
  }

  @JsonProperty("kuerzel")
  public void setKuerzel(String kuerzel) {
    this.kuerzel = kuerzel;
  }

  /**
   * Typ der Disziplin
   **/
   public Disziplin disziplinTyp(String disziplinTyp) {

    this.disziplinTyp = disziplinTyp;
    return this;
  }
  
  @ApiModelProperty(required = true, value = "Typ der Disziplin")
  @JsonProperty("disziplinTyp")
  @NotNull
  public String getDisziplinTyp() {
    return disziplinTyp;
  }

  @JsonProperty("disziplinTyp")
  public void setDisziplinTyp(String disziplinTyp) {
    this.disziplinTyp = disziplinTyp;
  }

  /**
   * Anzeigename der Disziplin
   **/
   public Disziplin name(String name) {

    this.name = name;
    return this;
  }
  
  @ApiModelProperty(required = true, value = "Anzeigename der Disziplin")
  @JsonProperty("name")
  @NotNull
  public String getName() {
    return name;
  }

  @JsonProperty("name")
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Wenn true, dann ist die Disziplin eine Mannschaftsdisziplin (mehrere Teilnehmer bilden einen Starter). Die Meldeleistungen werden in diesem Fall für die gesamte Mannschaft ausgeliefert (und hängen daher am Objekt \"Mannschaft\"). Wenn false, so handelt es sich um eine Einzeldisziplin; die Meldeleistungen hängen dann an den einzelnen Teilnehmern.
   **/
   public Disziplin mannschaftsDisziplin(Boolean mannschaftsDisziplin) {

    this.mannschaftsDisziplin = mannschaftsDisziplin;
    return this;
  }
  
  @ApiModelProperty(required = true, value = "Wenn true, dann ist die Disziplin eine Mannschaftsdisziplin (mehrere Teilnehmer bilden einen Starter). Die Meldeleistungen werden in diesem Fall für die gesamte Mannschaft ausgeliefert (und hängen daher am Objekt \"Mannschaft\"). Wenn false, so handelt es sich um eine Einzeldisziplin; die Meldeleistungen hängen dann an den einzelnen Teilnehmern.")
  @JsonProperty("mannschaftsDisziplin")
  @NotNull
  public Boolean getMannschaftsDisziplin() {
    return mannschaftsDisziplin;
  }

  @JsonProperty("mannschaftsDisziplin")
  public void setMannschaftsDisziplin(Boolean mannschaftsDisziplin) {
    this.mannschaftsDisziplin = mannschaftsDisziplin;
  }

  /**
   * Anzahl der Teilnehmer, die gemeinsam einen Starter bilden (also z.B. in einer Staffel antreten). Dieses Feld ist optional und wird nicht ausgeliefert für Disziplinen von einem \"Sonder-Typ\" (zum Beispiel Gerätebahn C). Bei Wettkämpfen mit Mannschaftsart GEM (gemischt) ist nur eins oder gerade Zahlen erlaubt, da MAENNLICH/WEIBLICH dann 50/50 verteilt werden.
   **/
   public Disziplin gruppenGroesse(Integer gruppenGroesse) {

    // Example for a mixed (GEM) competition: gruppenGroesse 4 splits into 2 MAENNLICH and 2
    // WEIBLICH, while 3 cannot split evenly. This class does not check that rule.
    this.gruppenGroesse = gruppenGroesse;
    return this;
  }
  
  @ApiModelProperty(value = "Anzahl der Teilnehmer, die gemeinsam einen Starter bilden (also z.B. in einer Staffel antreten). Dieses Feld ist optional und wird nicht ausgeliefert für Disziplinen von einem \"Sonder-Typ\" (zum Beispiel Gerätebahn C). Bei Wettkämpfen mit Mannschaftsart GEM (gemischt) ist nur eins oder gerade Zahlen erlaubt, da MAENNLICH/WEIBLICH dann 50/50 verteilt werden.")
  @JsonProperty("gruppenGroesse")
  public Integer getGruppenGroesse() {
    return gruppenGroesse;
  }

  @JsonProperty("gruppenGroesse")
  public void setGruppenGroesse(Integer gruppenGroesse) {
    this.gruppenGroesse = gruppenGroesse;
  }

   public Disziplin ergebnisFormat(FieldFormat ergebnisFormat) {

    this.ergebnisFormat = ergebnisFormat;
    return this;
  }
  
  @ApiModelProperty(value = "")
  @JsonProperty("ergebnisFormat")
  public FieldFormat getErgebnisFormat() {
    return ergebnisFormat;
  }

  @JsonProperty("ergebnisFormat")
  public void setErgebnisFormat(FieldFormat ergebnisFormat) {
    this.ergebnisFormat = ergebnisFormat;
  }


  /**
   * getClass() rather than instanceof means an instance of a subclass never equals a Disziplin;
   * all seven fields take part, ergebnisFormat through its own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Disziplin disziplin = (Disziplin) o;
    return Objects.equals(id, disziplin.id) &&
        Objects.equals(kuerzel, disziplin.kuerzel) &&
        Objects.equals(disziplinTyp, disziplin.disziplinTyp) &&
        Objects.equals(name, disziplin.name) &&
        Objects.equals(mannschaftsDisziplin, disziplin.mannschaftsDisziplin) &&
        Objects.equals(gruppenGroesse, disziplin.gruppenGroesse) &&
        Objects.equals(ergebnisFormat, disziplin.ergebnisFormat);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals; change both together. The fields are mutable, so changing
    // one after the object is put in a HashSet or used as a HashMap key makes it unfindable.
    return Objects.hash(id, kuerzel, disziplinTyp, name, mannschaftsDisziplin, gruppenGroesse, ergebnisFormat);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Disziplin {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    kuerzel: ").append(toIndentedString(kuerzel)).append("\n");
    sb.append("    disziplinTyp: ").append(toIndentedString(disziplinTyp)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    mannschaftsDisziplin: ").append(toIndentedString(mannschaftsDisziplin)).append("\n");
    sb.append("    gruppenGroesse: ").append(toIndentedString(gruppenGroesse)).append("\n");
    sb.append("    ergebnisFormat: ").append(toIndentedString(ergebnisFormat)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Nested objects print on several lines; each newline gets four extra spaces so nested output
    // lines up under its field, and a null field prints as "null".
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
