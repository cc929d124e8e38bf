/*
 * Converts a stored team into an LADV result-format club of type TEAM with the fixed country GER,
 * so teams share the export type used for clubs. Its id is the external competition system id, or
 * APJ_ plus the internal id when that is null. ResultMapper later looks these team clubs up by
 * internal id for team result rows.
 */
package de.daltalix.interfaces.ladv.mapper;

import de.daltalix.interfaces.exporthelper.ExportContext;
import de.daltalix.interfaces.exporthelper.FormatMapper;
import de.daltalix.interfaces.ladv.result.jaxb.Club;
import de.daltalix.interfaces.ladv.result.jaxb.ClubType;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.PersistenceException;

public class TeamMapper implements FormatMapper<  Team,  Club> {
    @Override
    public Club map(Team source, ExportContext context) throws PersistenceException {
        Club result = new Club();
        // Type
        result.setType(ClubType.TEAM);
        // Country
        result.setCountry("GER");
        // Id
        String id = source.getExternalCompetitionSystemId();
        if(id == null)
            id = "APJ_" + source.getId().getId().toString();
        result.setId(id);

        // Name
        result.setName(source.getName());

        return result;
    }
}
