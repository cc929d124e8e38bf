/*
 * Fills an LADV round with results read from a provider's result table. Each row becomes an
 * Individual: every stored result is one attempt, and the minimum result under natural ordering is
 * the row's overall result. Athletes and team clubs are not created here. They are looked up by
 * internal id in the context's mappers, so they must have been pushed there beforehand, and a
 * failed lookup throws. Values are formatted as strings padded to twelve characters and are
 * trimmed before use.
 */
package de.daltalix.interfaces.ladv.mapper;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.interfaces.exporthelper.ExportContext;
import de.daltalix.interfaces.ladv.result.jaxb.Athlete;
import de.daltalix.interfaces.ladv.result.jaxb.Attempt;
import de.daltalix.interfaces.ladv.result.jaxb.Club;
import de.daltalix.interfaces.ladv.result.jaxb.Individual;
import de.daltalix.interfaces.ladv.result.jaxb.Individualreference;
import de.daltalix.interfaces.ladv.result.jaxb.Individualteam;
import de.daltalix.interfaces.ladv.result.jaxb.Round;
import de.daltalix.junior.businessobjects.ResultProvider;
import de.daltalix.junior.businessobjects.ResultTable;
import de.daltalix.junior.businessobjects.ResultTableRow;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Result;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ResultMapper {

    /**
     * Replaces any existing results container on the round, so a second call keeps only its own
     * results. The table's team flag decides, for each row, whether a team entry or an individual
     * entry is produced.
     */
    public static void mapResultsToRound(Round round, ResultProvider prov, ExportContext context) throws ApjRuntimeException, PersistenceException {
        ResultTable resultTable = prov.getResult();
        round.setResults(new Round.Results());

        for(ResultTableRow row : resultTable.getResultRows()) {
            if(resultTable.isTeamResult()) {
                Set<ID> teamIds = row.getTeamIds();
                if(teamIds.isEmpty()) {
                 throw new ApjRuntimeException(new NullPointerException("Internal error: team id list is empty"));
                }
                // Only the first id yielded by the row's team id set is used, and that team must
                // already be registered with the team mapper.
                Club team = context.getTeamMapper().getItemByAJPId(teamIds.iterator().next());
                if(team == null) {
                    throw new ApjRuntimeException(new NullPointerException("Internal error: Team referenced in result table is not found in id list"));
                }
                // A team entry has no athlete. Its Individual is only linked through an
                // Individualreference and is not added to the round's individual list.
                Individual singleResult = resultToIndividual(row, null);

                if(singleResult == null) {
                    continue;
                }

                Individualteam teamResult = new Individualteam();
                teamResult.setClub(team);

                Individualreference individualRef = new Individualreference();
                individualRef.setRef(singleResult);
                teamResult.getIndividualreference().add(individualRef);

                round.getResults().getIndividualteam().add(teamResult);

            }else {
                // The athlete must already have been pushed through the athlete mapper so that the
                // row's athlete id resolves.
                Athlete athlete = context.getAthleteMapper().getItemByAJPId(row.getAthleteID());

                if(athlete == null) {
                    throw new ApjRuntimeException(new NullPointerException("Internal error: Athlete referenced in result table is not found in id list"));
                }
                Individual athleteResult = resultToIndividual(row, athlete);

                if(athleteResult != null) {
                    round.getResults().getIndividual().add(athleteResult);
                }
            }
        }
    }

    /**
     * Place is always 0 and noncompetitive is always false. The id is overwritten on every pass of
     * the loop, so it ends as APJ_ plus the id of the row's last result.
     */
    private static Individual resultToIndividual(ResultTableRow resultRow,  Athlete athlete) throws ApjRuntimeException {
        Individual athleteResult = new Individual();
        if(athlete != null) {
            athleteResult.setAthlete(athlete);
        }
        athleteResult.setNoncompetitive(false);
        athleteResult.setPlace(0);

        List<Result> results = new ArrayList<>(resultRow.getResults());

        String mapResult;
        for(Result result : results) {
            mapResult = mapResult(result);
            // Results that format to null, such as EMPTY, are exported as a dash.
            if(mapResult == null) mapResult = "-";
            Attempt att = new Attempt();
            att.setNumber(result.getAttempt());
            att.setResult(mapResult.trim());
            athleteResult.getAttempt().add(att);
            athleteResult.setId("APJ_"+result.getId().getId().toString());
        }
        if(results.size() < 1) throw new ApjRuntimeException(new IllegalArgumentException("Internal Error: Result Table has no rows"));
        // The overall result is the smallest Result by its natural ordering, formatted and trimmed
        // in the same way as the attempts.
        mapResult = mapResult(Collections.min(results));
        if(mapResult == null) mapResult = "-";
        athleteResult.setResult(mapResult.trim());

        return athleteResult;
    }

    /**
     * Status results map to a single letter padded to twelve characters, like the numeric formats;
     * callers trim them, so only the letter remains.
     */
    private static String mapResult(Result result) throws ApjRuntimeException {
        switch(result.getResultType()) {
            case EMPTY: return null;
            case AUFG: return "a           ";
            case DISTANCE: return resultToDistance(result.getResultValue());
            case TIME: return resultToTime(result.getResultValue());
            case RANK: return resultToRank(result.getResultValue());
            case NA: return "n           ";
            case DISQ: return "d           ";
            case INVALIDATTEMPT: return "x           ";
            case ABG: return "b           ";
        }
        return null;
    }

    /**
     * Rounds to a whole number and adds four trailing spaces before padding; for example, 3.4
     * gives seven spaces, then 3, then four spaces.
     */
    private static String resultToRank(Double resultValue) {
        return fillWith(String.valueOf(Math.round(resultValue)) + "    ", ' ', 12, true);
    }

    /**
     * Produces two decimals with a German comma plus one trailing space, padded to twelve
     * characters; for example, 4.5 gives 4,50.
     */
    private static String resultToDistance(Double resultValue) {
       return fillWith(doubleToString(resultValue) + " ", ' ', 12, true);
    }

    /**
     * Example for 3725.5: minutes is 62, seconds 5.5, hours 1, and minutes becomes 2. This builds
     * 1:02: plus 05,50, which is padded to twelve characters with one leading space. Under one
     * minute only the seconds appear, so 12.34 gives 12,34. More than 99 hours throws.
     */
    private static String resultToTime(Double resultValue) throws ApjRuntimeException {
        // Formats the time as [h:][m:]s,cc, right-aligned to 12 characters
        Long minutes = Math.round(Math.floor(resultValue / 60));
        Double seconds = resultValue - (minutes*60);

        Long hours = minutes /60;
        minutes = minutes % 60;
        String result = "";
        // add hours if any
        if(hours > 0) {
            if(hours > 99) {
                throw new ApjRuntimeException(new NumberFormatException("Result '" + resultValue + "' execeeds specification for a time"));
            }
            result += hours.toString() +":";
        }
        // add minute if any
        if(minutes > 0 || hours > 0) {
            if(hours > 0) {
                result+= fillWith(minutes.toString(), '0', 2, true);
            }else{
                result+= minutes.toString();
            }
            result+=":";
        }
        String seconds_string = doubleToString(seconds) + " ";
        // add seconds
        if(minutes > 0 || hours > 0) {
            // The width of six includes the trailing space, so seconds below ten get one leading
            // zero; for example, 5,50 becomes 05,50.
            result += fillWith(seconds_string, '0', 6, true);
        }else{
            result+=seconds_string;
        }
        return fillWith(result, ' ', 12, true);
    }

    private static String doubleToString(double value) {
        return String.format(Locale.GERMANY, "%1$.2f", value);
    }

    /**
     * Pads value with fillChar up to overallLength, at the front or the back. A value that is
     * already that long or longer is returned unchanged and is never cut.
     */
    private static String fillWith(String value, Character fillChar, int overallLength, boolean frontFill) {
        StringBuffer sb = new StringBuffer();
        if(!frontFill) sb.append(value);
        for(int i =0; i < overallLength - value.length(); i++) {
            sb.append(fillChar);
        }
        if(frontFill) sb.append(value);
        return sb.toString();
    }

}
