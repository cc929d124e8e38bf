/*
 * Imports a JSON participant list into a competition. The JSON is parsed with Jackson into
 * MeldungenResult, and the competition's draft marker is updated. Each registration is matched to
 * an age class by its external ID. For every team in a registration, the code creates a Team,
 * reuses or creates a Club per school, and creates one Athlete per participant. Contact persons
 * and declared additional fields are stored as UI info entries on the new team or athlete. An
 * unmatched age class aborts the import, and malformed JSON is reported as a format error.
 */
package de.daltalix.interfaces.jtfo;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.daltalix.daltalix.junior.GenderType;
import de.daltalix.daltalix.junior.ParticipantsImportStreamFormatType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.interfaces.APJExternalParticipantImportInterface;
import de.daltalix.junior.persistence.AgeClass;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Club;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.rest.portal.generated.model.FieldSpec;
import de.daltalix.rest.portal.generated.model.Mannschaft;
import de.daltalix.rest.portal.generated.model.Mannschaftsliste;
import de.daltalix.rest.portal.generated.model.MeldungenResult;
import de.daltalix.rest.portal.generated.model.Person;
import de.daltalix.rest.portal.generated.model.Schule;
import de.daltalix.rest.portal.generated.model.Teilnehmer;
import de.daltalix.rest.portal.generated.model.Teilnehmerliste;
import de.daltalix.rest.portal.generated.model.WettkampfMeldung;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotNull;
import javax.xml.ws.WebServiceContext;

public class ParticipantImportJTFO1_0 implements APJExternalParticipantImportInterface {

    /**
     * Prepended to the external IDs of created teams, athletes and clubs; for example, team id 42
     * becomes "JTFO_42".
     */
    private static final String COMPSYSTEM_PREFIX = "JTFO_";

    /**
     * UI info key that marks a competition whose imported participant list is not yet final.
     */
    private static final String UIINFO_PARTICIPANTS_DRAFT_STATE = "Participants_Draft_State";

    private static ObjectMapper objectMapper = new ObjectMapper();

    @Override
    public String getProviderTypeId() {
        return ParticipantsImportStreamFormatType.JTFO_1_0.name();
    }

    @Override
    public void importStream(String stream, Competition competition, WebServiceContext context)
            throws PersistenceException, ApjRuntimeException {

        try {
            // Parsing happens before any persistence call, so malformed JSON stops the import
            // before anything is written.
            MeldungenResult participantsResult = objectMapper.readValue(stream, MeldungenResult.class);
            PersistenceProviderImpl.getInstance().checkTransaction(true);
            // Age classes are loaded once and searched linearly for each registration.
            List<AgeClass> ageClasses = PersistenceProviderImpl.getInstance().getDatabaseObjects(AgeClass.class, competition);

            if (participantsResult.getTeilnehmerlisteFinal()) {
                PersistenceProviderImpl.getInstance().removeUiInfo(UIINFO_PARTICIPANTS_DRAFT_STATE, competition.getId());
            } else {
                // The competition stays marked as draft until a final participant list is imported.
                PersistenceProviderImpl.getInstance().setUiInfo(UIINFO_PARTICIPANTS_DRAFT_STATE, "true", competition.getId(), false);
            }

            // Create a database entry for each "Wettkampfmeldungen"
            List<FieldSpec> additionalFieldSpecsTeam = participantsResult.getAdditionalFieldSpecsMannschaft();
            List<FieldSpec> athleteFieldSpecs = participantsResult.getAdditionalFieldSpecsTeilnehmer();

            // Keyed by the school's Dienststellenschluessel and local to this call, so one import
            // makes a single club per school, but a later import creates new clubs.
            Map<String, Club> clubs = new HashMap<>();

            for (WettkampfMeldung meldung : participantsResult.getItems()) {

                AgeClass ageClass = null;

                // Unlike the IDs written by this class, the age class ID is compared without the
                // JTFO_ prefix; Wettkampf id 7 matches an age class whose external ID is "7".
                String compId = meldung.getWettkampfId().toString();
                for (AgeClass ac : ageClasses) {
                    if (compId.equals(ac.getExternalCompetitionSystemId())) {
                        ageClass = ac;
                        break;
                    }
                }

                if (ageClass == null) {
                    // A single unmatched registration aborts the rest of the import; the unmatched
                    // id is passed as the exception parameter.
                    throw new PersistenceException(KnownExceptions.EXTERNAL_AGECLASS_NOT_FOUND_P1, compId);
                }

                Mannschaftsliste mannschaften = meldung.getMannschaften();

                for (Mannschaft mannschaft : mannschaften.getItems()) {

                    Team newTeam = createTeam(ageClass, mannschaft, additionalFieldSpecsTeam);

                    // Reuse the club already created for this school during this import.
                    Schule schule = mannschaft.getSchule();
                    String schoolId = schule.getDienststellenschluessel();
                    Club club = clubs.get(schoolId);
                    if (club == null) {
                        club = createClub(competition, schule);
                        clubs.put(schoolId, club);
                    }

                    // The team is created first, and its billing club is attached once the
                    // school's club is resolved.
                    newTeam.setBillingClub(club);

                    Teilnehmerliste teilnehmer = mannschaft.getTeilnehmer();
                    for (Teilnehmer tn : teilnehmer.getItems()) {
                        // Every participant gets the same club as its team.
                        createAthlete(competition, newTeam, club, tn, athleteFieldSpecs);
                    }
                }
            }

        } catch (JsonProcessingException e) {
            // The stack trace is printed, but the original exception is not passed on to the
            // PersistenceException.
            e.printStackTrace();
            throw new PersistenceException(KnownExceptions.IMPORT_PARTICIPANT_FORMAT_ERROR);
        }
    }

    private Team createTeam(AgeClass ageClass, Mannschaft mannschaft, List<FieldSpec> additionalFieldSpecs)
            throws PersistenceException {
        Team newTeam = PersistenceProviderImpl.getInstance().createTeam(mannschaft.getName(), ageClass);
        newTeam.setExternalCompetitionSystemId(COMPSYSTEM_PREFIX + mannschaft.getId().toString());
        // Coach and responsible person become UI info strings on the team; a missing person writes
        // no entry.
        mapPersonAsUiInfo(newTeam, "Team_Coach", mannschaft.getmBetreuer());
        mapPersonAsUiInfo(newTeam, "Team_ResponsiblePerson", mannschaft.getVl());
        addAdditionalFields(newTeam.getId(), mannschaft.getAdditionalFields(), additionalFieldSpecs);

        return newTeam;
    }

    private void addAdditionalFields(ID id, Map<String, Object> additionalFields, List<FieldSpec> additionalFieldSpecs)
            throws PersistenceException {
        // Only fields declared in the specs are stored, so extra keys in the map are ignored, and
        // declared fields that are absent or null are skipped.
        for (FieldSpec fieldSpec : additionalFieldSpecs) {

            @NotNull String fieldName = fieldSpec.getName();
            Object fieldContent = additionalFields.get(fieldName);
            if (fieldContent != null) {

                String value;
                switch (fieldSpec.getType()) {
                case STRING:
                    // Each value is tagged with its type prefix, such as "STRING_abc".
                    value = "STRING_" + fieldContent.toString();
                    break;
                case INT:
                    // "12" becomes "NNINT_12"; non-numeric text throws NumberFormatException,
                    // which is not caught here or in importStream.
                    value = "NNINT_" + Long.parseLong(fieldContent.toString());
                    break;
                case FLOAT:
                    // "3" becomes "FLOAT_3.0" because the parsed double is printed.
                    value = "FLOAT_" + Double.parseDouble(fieldContent.toString());
                    break;
                case BOOLEAN:
                    // Any text other than "true", ignoring case, becomes "BOOL_false".
                    value = "BOOL_" + Boolean.parseBoolean(fieldContent.toString());
                    break;
                default:
                    throw new IllegalArgumentException("Unknown field type: " + fieldSpec.getType().toString());
                }

                // Name "shirt", mandatory, display "Size" gives "MetaData_shirt*_Size*:"; if not
                // mandatory, the result is "MetaData_shirt _Size :".
                String key = "MetaData_";
                key += fieldSpec.getName();
                String mandatory = (fieldSpec.getMandatory().booleanValue()) ? "*" : " ";
                key += mandatory + "_" + fieldSpec.getDisplayName();
                key += mandatory + ":";

                PersistenceProviderImpl.getInstance().setUiInfo(key, value, id, false);
            }
        }
    }

    private void mapPersonAsUiInfo(Team newTeam, String uiKey, Person person) throws PersistenceException {
        if (person != null) {
            PersistenceProviderImpl.getInstance().setUiInfo(uiKey, personToString(person), newTeam.getId(), false);
        }
    }

    private String personToString(Person person) {
        // For example, "A B (mobile,email)". The mobile number comes first, and a comma with no
        // space joins it to the email. The parentheses are left out when both are null.
        String result = person.getVorname() + " " + person.getNachname();
        String email = person.getEmail();
        String mobile = person.getMobiltelefon();
        if ((email != null) || (mobile != null)) {
            result += " (";
            if (mobile != null) {
                result += mobile;
                if (email != null) {
                    result += ",";
                }
            }
            if (email != null) {
                result += email;
            }
            result += ")";
        }

        return result;
    }

    private void createAthlete(Competition competition, Team team, Club club, Teilnehmer tn, List<FieldSpec> additionalFieldSpecs)
            throws PersistenceException, ApjRuntimeException {
        Athlete newAthlete = PersistenceProviderImpl.getInstance().createAthlete(tn.getVorname(), tn.getNachname(), competition, team,
                club);
        newAthlete.setExternalCompetitionSystemId(COMPSYSTEM_PREFIX + tn.getId().toString());
        // Gender values other than MAENNLICH and WEIBLICH leave the athlete's gender unset.
        switch (tn.getGeschlecht()) {
        case MAENNLICH:
            newAthlete.setGender(GenderType.MALE);
            break;
        case WEIBLICH:
            newAthlete.setGender(GenderType.FEMALE);
            break;
        default:
            break;
        }
        newAthlete.setYearOfBirth(tn.getJahrgang());
        // Additional fields are stored against the athlete's ID using the participant spec list,
        // not the team spec list.
        addAdditionalFields(newAthlete.getId(), tn.getAdditionalFields(), additionalFieldSpecs);
    }

    private Club createClub(Competition competition, Schule schule) throws PersistenceException {

        // The comment stays empty unless a phone number exists, in which case it reads "Telefon:
        // <number>".
        String comment = "";
        String telefon = schule.getTelefon();
        if (telefon != null) {
            comment += "Telefon: " + telefon;
        }

        Club club = PersistenceProviderImpl.getInstance().createClub(schule.getName(), "", comment, competition);
        // Uses the same school key as the club map in importStream, with the prefix added.
        club.setExternalCompetitionSystemId(COMPSYSTEM_PREFIX + schule.getDienststellenschluessel());

        return club;
    }
}
