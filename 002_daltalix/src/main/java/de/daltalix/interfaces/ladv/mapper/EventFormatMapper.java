/*
 * Builds the LADV event for a discipline, holding one event definition. The format type comes from
 * the context's UI export mapping, and the sub-format is derived from it, so the format type has
 * to be set before the sub-format lookup. Team-result disciplines become INDIVIDUALTEAM events and
 * all others INDIVIDUAL. Wind is always off, and the attempt count is the discipline's maximum
 * attempts.
 */
package de.daltalix.interfaces.ladv.mapper;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.interfaces.exporthelper.ExportContext;
import de.daltalix.interfaces.exporthelper.FormatMapper;
import de.daltalix.interfaces.ladv.result.jaxb.Event;
import de.daltalix.interfaces.ladv.result.jaxb.EventFormatType;
import de.daltalix.interfaces.ladv.result.jaxb.EventSubFormatType;
import de.daltalix.interfaces.ladv.result.jaxb.EventType;
import de.daltalix.interfaces.ladv.result.jaxb.Eventdefinition;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.core.PersistenceException;

public class EventFormatMapper implements FormatMapper< Disciplin,  Event> {
    @Override
    public Event map(Disciplin source, ExportContext context) throws PersistenceException, ApjRuntimeException {
        // The APJ_EVENT_ prefix keeps the event id apart from the round id APJ_ plus the same
        // number that DisciplineFormatMapper builds from this discipline.
        Event result = new Event();
        // Id
        result.setId("APJ_EVENT_" + source.getId().getId().toString());
        Eventdefinition eventDefinition = new Eventdefinition();
        // Attempts
        eventDefinition.setAttempts(source.getMaxAttempts());
        // Formattype
        eventDefinition.setFormattype(context.getUiExportMapping().getEventFormatType(source));
        // Subformattype
        eventDefinition.setSubformattype(mapSubFormatType(eventDefinition.getFormattype()));
        // Type
        if(source.isTeamResult()) {
            eventDefinition.setType(EventType.INDIVIDUALTEAM);
        }else{
            eventDefinition.setType(EventType.INDIVIDUAL);
        }
        // Name
        String name = source.getName();
        eventDefinition.setName(name);
        // Shortname
        if(name.length() <= 10) {
            // Names of at most ten characters are used as they are. Longer names are cut to nine
            // characters plus a dot, so ABCDEFGHIJKL becomes ABCDEFGHI. and the short name never
            // exceeds ten characters.
            eventDefinition.setShortname(name);
        }else{
            eventDefinition.setShortname(name.substring(0, 9) + ".");
        }
        // Wind
        eventDefinition.setWind(false);

        result.setEventdefinition(eventDefinition);

        return result;
    }

    /**
     * TIME maps to TIMESHORT and METRIC to METERWITHCM; POINTS and any format not listed yield no
     * sub-format.
     */
    private EventSubFormatType mapSubFormatType(EventFormatType formattype) {
        switch(formattype) {
            case POINTS: return null;
            case TIME: return EventSubFormatType.TIMESHORT;
            case METRIC: return EventSubFormatType.METERWITHCM;
        }
        return null;
    }


}
