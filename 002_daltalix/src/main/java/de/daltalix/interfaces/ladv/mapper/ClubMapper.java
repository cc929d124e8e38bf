/*
 * Converts a stored club into an LADV result-format club of type CLUB with the fixed country GER.
 * Its id is the external competition system id, or, when that is null, APJ_ plus the internal id;
 * for example, internal id 7 gives APJ_7. The name is copied unchanged, and the context is not
 * used.
 */
package de.daltalix.interfaces.ladv.mapper;

import de.daltalix.interfaces.exporthelper.ExportContext;
import de.daltalix.interfaces.exporthelper.FormatMapper;
import de.daltalix.interfaces.ladv.result.jaxb.ClubType;
import de.daltalix.junior.persistence.Club;
import de.daltalix.junior.persistence.core.PersistenceException;

public class ClubMapper implements FormatMapper< Club,  de.daltalix.interfaces.ladv.result.jaxb.Club> {

    @Override
    public de.daltalix.interfaces.ladv.result.jaxb.Club map(Club source, ExportContext context) throws PersistenceException {
        de.daltalix.interfaces.ladv.result.jaxb.Club result = new de.daltalix.interfaces.ladv.result.jaxb.Club();
        // Type
        result.setType(ClubType.CLUB);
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
