/*
 * Gathers parse errors in two separate lists, one for athletes and one for disciplines, and pairs
 * each reason with the record it concerns.
 */
package de.daltalix.interfaces.exporthelper.errorhandling;

import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Disciplin;

import java.util.ArrayList;
import java.util.List;

public class ErrorCollector {

    /**
     * Both lists keep insertion order and accept duplicates. Nothing here clears them, so a
     * collector accumulates errors for as long as it lives.
     */
    List<ParseError<Athlete, AthleteParseErrorReason>> athleteParseErrors = new ArrayList<>();
    List<ParseError<Disciplin, DisciplineParseErrorReason>> disciplinParseErrors = new ArrayList<>();

    public void addAthleteParseError(AthleteParseErrorReason reason, Athlete athlete) {
        athleteParseErrors.add(new ParseError<Athlete, AthleteParseErrorReason>(reason, athlete));
    }

    public void addDisciplineParseError(DisciplineParseErrorReason reason, Disciplin discipline) {
        disciplinParseErrors.add(new ParseError<>(reason, discipline));
    }

    public void toSoap() {
    }

}
