/*
 * Jackson-bound holder loaded from windDisciplines.json; WindHelper reports wind only when a
 * discipline's type is in disziplinTypen and its class is in wkKlassen.
 */
package de.daltalix.tools;

import de.daltalix.rest.portal.generated.model.Wettkampfklasse;

import java.util.List;

public class WindDisciplinesConfig {

    private List<Wettkampfklasse> wkKlassen;
    private List<String> disziplinTypen;

    public List<Wettkampfklasse> getWkKlassen() {
        return wkKlassen;
    }

    public void setWkKlassen(List<Wettkampfklasse> wkKlassen) {
        this.wkKlassen = wkKlassen;
    }

    public List<String> getDisziplinTypen() {
        return disziplinTypen;
    }

    public void setDisziplinTypen(List<String> disziplinTypen) {
        this.disziplinTypen = disziplinTypen;
    }

}
