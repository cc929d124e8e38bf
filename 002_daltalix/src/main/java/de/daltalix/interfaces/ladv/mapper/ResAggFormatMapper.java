/*
 * Turns a result aggregator into an LADV round. It uses the same fixed settings as a discipline
 * round (outdoor, not composite, not final, round type FINAL, competition date from the context)
 * but sets no event and no age class. The id is APJ_ plus the aggregator's internal id. Results
 * are filled by ResultMapper from the aggregator's result table.
 */
package de.daltalix.interfaces.ladv.mapper;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.interfaces.exporthelper.ExportContext;
import de.daltalix.interfaces.exporthelper.FormatMapper;
import de.daltalix.interfaces.ladv.result.jaxb.CompositeEvent;
import de.daltalix.interfaces.ladv.result.jaxb.Round;
import de.daltalix.interfaces.ladv.result.jaxb.RoundType;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.PersistenceException;

public class ResAggFormatMapper implements FormatMapper< ResultAggregator,  Round> {
    @Override
    public Round map(ResultAggregator source, ExportContext context) throws PersistenceException, ApjRuntimeException {
        Round result = new Round();
        // Indoor
        result.setIndoor(false);
        // Startofeventdate
        result.setStartofeventdate(context.getCompetitionDate());
        // Compositeevent
        result.setCompositeevent(CompositeEvent.NO);
        // Finalresult
        result.setFinalresult(false);
        // Id
        result.setId("APJ_"+source.getId().getId().toString());
        // Roundtype
        result.setRoundtype(RoundType.FINAL);
        // Name
        String name = context.getUiExportMapping().getAggregatorName(source);
        // The name is set only when the UI export mapping supplies one; otherwise the round is
        // exported without a name.
        if(name != null) result.setName(name);
        // Results
        ResultMapper.mapResultsToRound(result, source, context);
        return result;
    }
}
