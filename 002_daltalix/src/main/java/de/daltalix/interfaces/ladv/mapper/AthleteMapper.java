/*
 * Converts a stored athlete into the LADV result-format athlete used for export. Club and team are
 * passed to the context's club and team mappers, and the values those return are attached. Other
 * fields are copied or derived directly. A missing year of birth or gender does not stop the
 * mapping: the problem is recorded in the context's error list, and the athlete is still returned
 * with that field unset.
 */
package de.daltalix.interfaces.ladv.mapper;

import de.daltalix.daltalix.junior.GenderType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.interfaces.exporthelper.ExportContext;
import de.daltalix.interfaces.exporthelper.FormatMapper;
import de.daltalix.interfaces.exporthelper.errorhandling.AthleteParseErrorReason;
import de.daltalix.interfaces.ladv.result.jaxb.Sex;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Bib;
import de.daltalix.junior.persistence.Club;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.Set;

/**
 * Helper class to map an athlete to a jaxb-generated LADV-Athlete-Format
 */
public class AthleteMapper implements FormatMapper<Athlete, de.daltalix.interfaces.ladv.result.jaxb.Athlete> {

    @Override
    public de.daltalix.interfaces.ladv.result.jaxb.Athlete map(Athlete source, ExportContext context) throws PersistenceException, ApjRuntimeException {
        de.daltalix.interfaces.ladv.result.jaxb.Athlete result =  new de.daltalix.interfaces.ladv.result.jaxb.Athlete();

        // Club
        Club club = source.getClub();
        // Club and team are optional; when one is absent, the matching field stays unset and
        // nothing is pushed to that mapper.
        if(club != null)
            result.setClub(context.getClubMapper().pushItem(club));

        // Team
        Team team = source.getTeam();
        if(team != null)
            result.setTeam(context.getTeamMapper().pushItem(team));

        // Forename
        result.setForename(source.getForeName());

        // 		Lastname
        result.setLastname(source.getSurName());
        // 	  Yearofbirth
        Integer yearOfBirth = source.getYearOfBirth();
        if(yearOfBirth != null) {
            result.setYearofbirth(yearOfBirth);
        }else{
            context.addError().addAthleteParseError(AthleteParseErrorReason.YEAR_OF_BIRTH_MISSING, source);
        }

        // Id
        String id = source.getExternalCompetitionSystemId();
        // Without an external competition system id, the id falls back to APJ_ plus the internal
        // id; for example, internal id 42 gives APJ_42.
        if(id == null)
            id = "APJ_" + source.getId().getId().toString();
        result.setId(id);

        // 	  Number
        Set<Bib> assignedBibs = source.getAssignedBibs();
        // Takes whichever bib the set's iterator yields first; an athlete with no assigned bibs
        // gets number 0.
        if(!assignedBibs.isEmpty()) {
            result.setNumber(assignedBibs.iterator().next().getBib());
        }else{
            result.setNumber(0);
        }

        // 	  Sex
        Sex sex = genderToSex(source.getGender());
        if(sex != null) {
            result.setSex(sex);
        }else{
            context.addError().addAthleteParseError(AthleteParseErrorReason.GENDER_MISSING, source);
        }

        return result;
    }

    /**
     * Maps MALE to M and FEMALE to W; any other gender gives null, which map then reports as
     * GENDER_MISSING.
     */
    private Sex genderToSex(GenderType gender) {
        switch(gender) {
            case MALE: return Sex.M;
            case FEMALE: return Sex.W;
            default: return null;
        }
    }


}
