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
 * Gruppe von Disziplinen mit gemeinsamen Einstellungen für Starter und inWertung. Besteht meist aus nur einer Disziplin, kann aber z.B. im Dreikampf Wurfdisziplinen gruppieren
 */
@ApiModel(description = "Gruppe von Disziplinen mit gemeinsamen Einstellungen für Starter und inWertung. Besteht meist aus nur einer Disziplin, kann aber z.B. im Dreikampf Wurfdisziplinen gruppieren")
@JsonTypeName("DisziplinGruppe")
public class DisziplinGruppe {
  
    private @Valid List<Disziplin> disziplinen = new ArrayList<>();
  
    private @Valid Integer starter;
  
    private @Valid Integer inWertung;
  
    private @Valid String anmerkung;

   public DisziplinGruppe disziplinen(List<Disziplin> disziplinen) {

    this.disziplinen = disziplinen;
    return this;
  }
  
  @ApiModelProperty(required = true, value = "")
  @JsonProperty("disziplinen")
  @NotNull
  public List<Disziplin> getDisziplinen() {
    return disziplinen;
  }

  @JsonProperty("disziplinen")
  public void setDisziplinen(List<Disziplin> disziplinen) {
    this.disziplinen = disziplinen;
  }

  /**
   * Anzahl der maximalen Starter pro Mannschaft in dieser Disziplin (je nach Gruppengröße starten je Starter ein oder mehrere Teilnehmer). Dieses Feld ist optional. Wenn vom Landesbeauftragten nicht festgelegt, so wird dieses Feld nicht ausgeliefert (Anzahl Starter ist dann nicht begrenzt).
   **/
   public DisziplinGruppe starter(Integer starter) {

    // null means no limit. The value counts starters, not participants: starter 2 with
    // gruppenGroesse 4 lets up to 2 × 4 = 8 participants of one team start.
    this.starter = starter;
    return this;
  }
  
  @ApiModelProperty(value = "Anzahl der maximalen Starter pro Mannschaft in dieser Disziplin (je nach Gruppengröße starten je Starter ein oder mehrere Teilnehmer). Dieses Feld ist optional. Wenn vom Landesbeauftragten nicht festgelegt, so wird dieses Feld nicht ausgeliefert (Anzahl Starter ist dann nicht begrenzt).")
  @JsonProperty("starter")
  public Integer getStarter() {
    return starter;
  }

  @JsonProperty("starter")
  public void setStarter(Integer starter) {
    this.starter = starter;
  }

  /**
   * Anzahl der Starter, die gewertet werden. Bei Wettkämpfen mit Mannschaftsart GEM (gemischt) und gruppenGroesse=1 sind nur gerade Zahlen erlaubt, da MAENNLICH/WEIBLICH dann 50/50 gewertet werden.
   **/
   public DisziplinGruppe inWertung(Integer inWertung) {

    // Example for GEM with gruppenGroesse 1: inWertung 4 counts 2 MAENNLICH and 2 WEIBLICH
    // starters; 3 is not allowed. This class does not check that rule.
    this.inWertung = inWertung;
    return this;
  }
  
  @ApiModelProperty(value = "Anzahl der Starter, die gewertet werden. Bei Wettkämpfen mit Mannschaftsart GEM (gemischt) und gruppenGroesse=1 sind nur gerade Zahlen erlaubt, da MAENNLICH/WEIBLICH dann 50/50 gewertet werden.")
  @JsonProperty("inWertung")
  public Integer getInWertung() {
    return inWertung;
  }

  @JsonProperty("inWertung")
  public void setInWertung(Integer inWertung) {
    this.inWertung = inWertung;
  }

  /**
   * Anmerkung zur Disziplin, wie z.B. Kugelgewichte
   **/
   public DisziplinGruppe anmerkung(String anmerkung) {

    this.anmerkung = anmerkung;
    return this;
  }
  
  @ApiModelProperty(value = "Anmerkung zur Disziplin, wie z.B. Kugelgewichte")
  @JsonProperty("anmerkung")
  public String getAnmerkung() {
    return anmerkung;
  }

  @JsonProperty("anmerkung")
  public void setAnmerkung(String anmerkung) {
    this.anmerkung = anmerkung;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DisziplinGruppe disziplinGruppe = (DisziplinGruppe) o;
    // List equality compares elements in order, so two groups holding the same disciplines in a
    // different order are not equal.
    return Objects.equals(disziplinen, disziplinGruppe.disziplinen) &&
        Objects.equals(starter, disziplinGruppe.starter) &&
        Objects.equals(inWertung, disziplinGruppe.inWertung) &&
        Objects.equals(anmerkung, disziplinGruppe.anmerkung);
  }

  @Override
  public int hashCode() {
    // Must use the same fields as equals; hashing the list walks every Disziplin in it.
    return Objects.hash(disziplinen, starter, inWertung, anmerkung);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DisziplinGruppe {\n");
    
    sb.append("    disziplinen: ").append(toIndentedString(disziplinen)).append("\n");
    sb.append("    starter: ").append(toIndentedString(starter)).append("\n");
    sb.append("    inWertung: ").append(toIndentedString(inWertung)).append("\n");
    sb.append("    anmerkung: ").append(toIndentedString(anmerkung)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
