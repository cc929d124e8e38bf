/*
 * Turns a discipline into one LADV result round. The discipline is first pushed through the
 * context's event mapper, and the returned value becomes the round's event. Its age class is then
 * translated, and fixed settings are applied: outdoor, not composite, not a final result, round
 * type FINAL. The competition date comes from the context. Finally, ResultMapper fills the results
 * from the discipline's result table, so the athletes and teams it refers to must already be
 * registered with the context's mappers.
 */
package de.daltalix.interfaces.ladv.mapper;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.interfaces.exporthelper.ExportContext;
import de.daltalix.interfaces.exporthelper.FormatMapper;
import de.daltalix.interfaces.exporthelper.errorhandling.DisciplineParseErrorReason;
import de.daltalix.interfaces.ladv.result.jaxb.CompositeEvent;
import de.daltalix.interfaces.ladv.result.jaxb.Round;
import de.daltalix.interfaces.ladv.result.jaxb.RoundType;
import de.daltalix.interfaces.ladv.v07.jaxb.AgeCode;
import de.daltalix.junior.persistence.AgeClass;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.core.PersistenceException;

public class DisciplineFormatMapper implements FormatMapper< Disciplin,  Round> {
    @Override
    public Round map(Disciplin source, ExportContext context) throws PersistenceException, ApjRuntimeException {
        Round result = new Round();
        // Event
        result.setEvent(context.getEventMapper().pushItem(source));
        // Ageclass
        AgeCode ageCode = mapAgeClass(source.getAgeClass());
        // An unknown or missing age class leaves ageclass unset and records INVALID_AGE_CLASS, and
        // the rest of the round is still built.
        if(ageCode != null) {
            result.setAgeclass(ageCode.value());
        }else{
            context.addError().addDisciplineParseError(DisciplineParseErrorReason.INVALID_AGE_CLASS, source);
        }
        // Indoor
        result.setIndoor(false);
        // Compositeevent
        result.setCompositeevent(CompositeEvent.NO);
        // Startofeventdate
        result.setStartofeventdate(context.getCompetitionDate());
        // Finalresult
        result.setFinalresult(false);
        // Id
        result.setId("APJ_" + source.getId().getId().toString());
        // Name
        result.setName(source.getName());
        // Roundtype
        result.setRoundtype(RoundType.FINAL);
        // Results
        ResultMapper.mapResultsToRound(result, source, context);

        return result;
    }

    /**
     * Maps the name of the age class to an LADV age code.
     *
     * @param ageClass the age class, may be null
     * @return the age code, or null if the age class is unknown
     */
    private AgeCode mapAgeClass(AgeClass ageClass) {
        if(ageClass == null) return null;
        String name = ageClass.getName();
        if("U12".equals(name)) {
            return AgeCode.TU_12;
        }
        if("U10".equals(name)) {
            return AgeCode.TU_10;
        }

        // Both spellings, U08 and U8, yield the same code.
        if("U08".equals(name) || "U8".equals(name)) {
            return AgeCode.TU_8;
        }

        // Matching is exact and case-sensitive, so a name such as u12 or any name not listed here
        // falls through to null.
        if("U14".equals(name)){
            return AgeCode.MJU_14;
        }

        return null;
    }
}
