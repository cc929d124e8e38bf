/*
 * Holds one event's data as a mutable bean that Jackson maps to and from JSON and that Bean
 * Validation checks. Each of the twelve properties has three accessors: a chained setter that
 * returns the same instance, a getter, and a plain setter, and both setters write the same field.
 * Each getter carries the JSON name and the Swagger text, and every getter except the one for ort
 * also carries @NotNull. Nested objects, including the Wettkampf list, are held by reference, so a
 * change made through the caller's reference also shows in this bean. equals, hashCode and
 * toString all walk the same fields in declaration order.
 */
package de.daltalix.rest.portal.generated.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * Daten zu Veranstaltung
 */

@ApiModel(description = "Daten zu Veranstaltung")
@JsonTypeName("Veranstaltung")
public class Veranstaltung {

    @Valid
    private Long id;

    @Valid
    private Long saisonId;

    @Valid
    private String saisonName;

    @Valid
    private String sportartId;

    @Valid
    private GeoElement geoElement;

    /**
     * Holds only the codes named in the getter's description, but nothing here limits the range,
     * so any int or null is stored and serialised as given.
     */
    @Valid
    private Integer runde;

    @Valid
    private String name;

    /**
     * OffsetDateTime keeps its offset, and its equals compares local time and offset, so
     * 10:00+01:00 and 09:00Z are the same instant but make two events unequal below.
     */
    @Valid
    private OffsetDateTime datum;

    @Valid
    private Ort ort;

    @Valid
    private Person leitung;

    @Valid
    private Person beauftragter;

    /**
     * Starts as an empty list, so a fresh instance serialises as [] rather than null; both setters
     * replace the reference with whatever is passed, null included, without copying.
     */
    @Valid
    private List<Wettkampf> wettkaempfe = new ArrayList<>();

    /**
     * Returns this so calls chain, e.g. new Veranstaltung().id(1L).name("X"); no value is checked
     * here, and a null only shows up when a validator runs over the bean.
     */
    public Veranstaltung id(Long id) {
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
        // The @NotNull on this getter is reported only by a validator; the getter itself returns
        // null without complaint when id was never set.
        return id;
    }

    /**
     * Jackson binds the "id" key through this annotated setter; the chained id(..) method has no
     * set prefix and is not a bean setter.
     */
    @JsonProperty("id")
    public void setId(Long id) {
        this.id = id;
    }

    public Veranstaltung saisonId(Long saisonId) {
        this.saisonId = saisonId;
        return this;
    }

    /**
     * keine negativen erlaubt
     * @return saisonId
     */
    @NotNull
    @ApiModelProperty(required = true, value = "keine negativen erlaubt")
    @JsonProperty("saisonId")
    public Long getSaisonId() {
        return saisonId;
    }

    @JsonProperty("saisonId")
    public void setSaisonId(Long saisonId) {
        this.saisonId = saisonId;
    }

    public Veranstaltung saisonName(String saisonName) {
        this.saisonName = saisonName;
        return this;
    }

    /**
     * Get saisonName
     * @return saisonName
     */
    @NotNull
    @ApiModelProperty(required = true, value = "")
    @JsonProperty("saisonName")
    public String getSaisonName() {
        return saisonName;
    }

    @JsonProperty("saisonName")
    public void setSaisonName(String saisonName) {
        this.saisonName = saisonName;
    }

    public Veranstaltung sportartId(String sportartId) {
        this.sportartId = sportartId;
        return this;
    }

    /**
     * Ist als 'soft'-enum definiert: Es gibt keine fixe enum-Definition, aber es wird erwartet, dass hier immer fixe Werte verwendung finden  Diese Werte sind aktuell:   * LEA   * SWI   * GET    Das Portal kann nach Absprache weitere Werte hinzufügen; ändern werden sich die bestehenden Werte aber nicht (bzw. nur nach Abstimmung). 
     * @return sportartId
     */
    @NotNull
    @ApiModelProperty(required = true, value = "Ist als 'soft'-enum definiert: Es gibt keine fixe enum-Definition, aber es wird erwartet, dass hier immer fixe Werte verwendung finden  Diese Werte sind aktuell:   * LEA   * SWI   * GET    Das Portal kann nach Absprache weitere Werte hinzufügen; ändern werden sich die bestehenden Werte aber nicht (bzw. nur nach Abstimmung). ")
    @JsonProperty("sportartId")
    public String getSportartId() {
        // Any string is stored; the values listed in the description are not checked against, so
        // only null fails validation.
        return sportartId;
    }

    @JsonProperty("sportartId")
    public void setSportartId(String sportartId) {
        this.sportartId = sportartId;
    }

    public Veranstaltung geoElement(GeoElement geoElement) {
        this.geoElement = geoElement;
        return this;
    }

    /**
     * Get geoElement
     * @return geoElement
     */
    @NotNull
    @ApiModelProperty(required = true, value = "")
    @JsonProperty("geoElement")
    public GeoElement getGeoElement() {
        return geoElement;
    }

    @JsonProperty("geoElement")
    public void setGeoElement(GeoElement geoElement) {
        this.geoElement = geoElement;
    }

    public Veranstaltung runde(Integer runde) {
        this.runde = runde;
        return this;
    }

    /**
     * 0: Finale, 1: Vorrunde
     * @return runde
     */
    @NotNull
    @ApiModelProperty(required = true, value = "0: Finale, 1: Vorrunde")
    @JsonProperty("runde")
    public Integer getRunde() {
        return runde;
    }

    @JsonProperty("runde")
    public void setRunde(Integer runde) {
        this.runde = runde;
    }

    public Veranstaltung name(String name) {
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

    public Veranstaltung datum(OffsetDateTime datum) {
        this.datum = datum;
        return this;
    }

    /**
     * Get datum
     * @return datum
     */
    @NotNull
    @ApiModelProperty(required = true, value = "")
    @JsonProperty("datum")
    public OffsetDateTime getDatum() {
        return datum;
    }

    @JsonProperty("datum")
    public void setDatum(OffsetDateTime datum) {
        this.datum = datum;
    }

    public Veranstaltung ort(Ort ort) {
        this.ort = ort;
        return this;
    }

    /**
     * Get ort
     * @return ort
     */

    @ApiModelProperty("")
    @JsonProperty("ort")
    public Ort getOrt() {
        // The only getter without @NotNull, so a missing ort passes validation, while @Valid still
        // checks the Ort when one is present.
        return ort;
    }

    @JsonProperty("ort")
    public void setOrt(Ort ort) {
        this.ort = ort;
    }

    public Veranstaltung leitung(Person leitung) {
        this.leitung = leitung;
        return this;
    }

    /**
     * Get leitung
     * @return leitung
     */
    @NotNull
    @ApiModelProperty(required = true, value = "")
    @JsonProperty("leitung")
    public Person getLeitung() {
        return leitung;
    }

    @JsonProperty("leitung")
    public void setLeitung(Person leitung) {
        this.leitung = leitung;
    }

    public Veranstaltung beauftragter(Person beauftragter) {
        this.beauftragter = beauftragter;
        return this;
    }

    /**
     * Get beauftragter
     * @return beauftragter
     */
    @NotNull
    @ApiModelProperty(required = true, value = "")
    @JsonProperty("beauftragter")
    public Person getBeauftragter() {
        return beauftragter;
    }

    @JsonProperty("beauftragter")
    public void setBeauftragter(Person beauftragter) {
        this.beauftragter = beauftragter;
    }

    public Veranstaltung wettkaempfe(List<Wettkampf> wettkaempfe) {
        this.wettkaempfe = wettkaempfe;
        return this;
    }

    /**
     * Get wettkaempfe
     * @return wettkaempfe
     */
    @NotNull
    @ApiModelProperty(required = true, value = "")
    @JsonProperty("wettkaempfe")
    public List<Wettkampf> getWettkaempfe() {
        // Returns the internal list itself, so a caller adding or removing entries changes this
        // event directly, and with it the result of equals and hashCode.
        return wettkaempfe;
    }

    @JsonProperty("wettkaempfe")
    public void setWettkaempfe(List<Wettkampf> wettkaempfe) {
        this.wettkaempfe = wettkaempfe;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // getClass instead of instanceof means an instance of a subclass never equals a plain
        // Veranstaltung, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Veranstaltung veranstaltung = (Veranstaltung) o;
        // Objects.equals counts two nulls as equal; the list comparison goes element by element in
        // order, so the same competitions in a different order give false.
        return Objects.equals(this.id, veranstaltung.id) &&
                Objects.equals(this.saisonId, veranstaltung.saisonId) &&
                Objects.equals(this.saisonName, veranstaltung.saisonName) &&
                Objects.equals(this.sportartId, veranstaltung.sportartId) &&
                Objects.equals(this.geoElement, veranstaltung.geoElement) &&
                Objects.equals(this.runde, veranstaltung.runde) &&
                Objects.equals(this.name, veranstaltung.name) &&
                Objects.equals(this.datum, veranstaltung.datum) &&
                Objects.equals(this.ort, veranstaltung.ort) &&
                Objects.equals(this.leitung, veranstaltung.leitung) &&
                Objects.equals(this.beauftragter, veranstaltung.beauftragter) &&
                Objects.equals(this.wettkaempfe, veranstaltung.wettkaempfe);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash alike; as every field is mutable,
        // changing one after the bean went into a HashSet or became a HashMap key leaves it in the
        // wrong bucket.
        return Objects.hash(id, saisonId, saisonName, sportartId, geoElement, runde, name, datum, ort, leitung, beauftragter, wettkaempfe);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces one line per field between "class Veranstaltung {" and "}", each indented four
        // spaces, e.g. "    runde: 1".
        sb.append("class Veranstaltung {\n");

        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    saisonId: ").append(toIndentedString(saisonId)).append("\n");
        sb.append("    saisonName: ").append(toIndentedString(saisonName)).append("\n");
        sb.append("    sportartId: ").append(toIndentedString(sportartId)).append("\n");
        sb.append("    geoElement: ").append(toIndentedString(geoElement)).append("\n");
        sb.append("    runde: ").append(toIndentedString(runde)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    datum: ").append(toIndentedString(datum)).append("\n");
        sb.append("    ort: ").append(toIndentedString(ort)).append("\n");
        sb.append("    leitung: ").append(toIndentedString(leitung)).append("\n");
        sb.append("    beauftragter: ").append(toIndentedString(beauftragter)).append("\n");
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
        // Indents every line after the first by four more spaces, so a nested value printing
        // "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }" and lines up under its
        // field label; null prints as the text null.
        return o.toString().replace("\n", "\n    ");
    }
}
