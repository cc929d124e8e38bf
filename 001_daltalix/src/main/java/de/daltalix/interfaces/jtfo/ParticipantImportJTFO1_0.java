/*
 * Imports a JSON registration list for one competition, creating teams, clubs, athletes,
 * registration results and discipline starts, then handing the starts to ParticipantAssigner for
 * placement in heats. Each WettkampfMeldung is resolved to an age class by external id. Each of
 * its Mannschaft entries becomes a team with its athletes, and a club is reused by school key
 * across the whole stream. Disciplines are matched by the composite "wettkampfId:disziplinId" key.
 * Field specs and extra field values are stored as UI info under encoded keys. A missing age
 * class, discipline or athlete throws PersistenceException and stops the import at that point.
 */
package de.daltalix.interfaces.jtfo;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.daltalix.daltalix.junior.GenderType;
import de.daltalix.daltalix.junior.ParticipantsImportStreamFormatType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.interfaces.APJExternalParticipantImportInterface;
import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.disciplinsetup.participantassignment.ParticipantAssigner;
import de.daltalix.junior.persistence.AgeClass;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Club;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.DisciplinList;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.IDisciplineListItem;
import de.daltalix.junior.persistence.SquadScheduleItem;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.tools.StringTools;
import de.daltalix.rest.portal.generated.model.DisziplinStart;
import de.daltalix.rest.portal.generated.model.FieldSpec;
import de.daltalix.rest.portal.generated.model.Mannschaft;
import de.daltalix.rest.portal.generated.model.Mannschaftsliste;
import de.daltalix.rest.portal.generated.model.MeldungenResult;
import de.daltalix.rest.portal.generated.model.Person;
import de.daltalix.rest.portal.generated.model.Schule;
import de.daltalix.rest.portal.generated.model.Starter;
import de.daltalix.rest.portal.generated.model.Teilnehmer;
import de.daltalix.rest.portal.generated.model.Teilnehmerliste;
import de.daltalix.rest.portal.generated.model.WettkampfMeldung;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.validation.constraints.NotNull;
import javax.xml.ws.WebServiceContext;

public class ParticipantImportJTFO1_0 implements APJExternalParticipantImportInterface {

    /**
     * Prepended to JSON ids for teams, athletes and clubs only; age classes and disciplines are
     * matched against the raw JSON ids.
     */
    private static final String COMPSYSTEM_PREFIX = "JTFO_";
    /**
     * Stored as "true" on the competition while the incoming list is not final, and removed once a
     * final list is imported.
     */
    private static final String UIINFO_PARTICIPANTS_DRAFT_STATE = "Participants_Draft_State";
    private static final String FIELDSPEC_PREFIX = "AdditionalFieldSpec";
    private static final String FIELDSPEC_ATHLETE = "Athlete";
    private static final String FIELDSPEC_TEAM = "Team";

    /**
     * One mapper is shared by every import call; malformed JSON surfaces as
     * JsonProcessingException and is translated at the end of importStream.
     */
    private static ObjectMapper objectMapper = new ObjectMapper();

    /**
     * In-memory discipline list entry that pairs an athlete or team with its member slots and
     * starter index, in the shape ParticipantAssigner consumes; it is only built and passed along
     * here.
     */
    public static class InternalDisciplinList extends DisciplinList implements IDisciplineListItem {
        private AbstractAthlete abstractAthlete;
        private List<Athlete> members;
        private Integer starterIndex;
        
        public InternalDisciplinList(AbstractAthlete abstractAthlete, Disciplin disciplin,
                List<Athlete> members, Integer starterIndex) throws PersistenceException {
            super(disciplin, 0, 0);
            this.abstractAthlete=abstractAthlete;
            this.members=members;
            this.starterIndex=starterIndex;
        }
        
        @Override
        public AbstractAthlete getAbstractAthlete() {
            return abstractAthlete;
        }

        @Override
        public List<Athlete> getMembers() {
            return members;
        }

        @Override
        public Integer getStarterIndex() {
            return starterIndex;
        }
    }

    @Override
    public String getProviderTypeId() {
        return ParticipantsImportStreamFormatType.JTFO_1_0.name();
    }

    @Override
    public void importStream(String stream, Competition competition, WebServiceContext wsContext)
            throws PersistenceException, ApjRuntimeException {
        try {
            // Parsing runs before any persistence call, so a format error leaves the database
            // untouched by this import.
            MeldungenResult participantsResult = objectMapper.readValue(stream, MeldungenResult.class);
            PersistenceProviderImpl.getInstance().checkTransaction(true);

            List<AgeClass> ageClasses = PersistenceProviderImpl.getInstance().getDatabaseObjects(AgeClass.class,
                    competition);

            Map<String, Disciplin> disciplines = new HashMap<>();
            // Keyed by external id; if two disciplines share an id, the one iterated last replaces
            // the earlier one.
            PersistenceProviderImpl.getInstance().getDatabaseObjects(Disciplin.class, competition).stream()
                    .forEach(disc -> disciplines.put(disc.getExternalCompetitionSystemId(), disc));

            if (participantsResult.getTeilnehmerlisteFinal()) {
                PersistenceProviderImpl.getInstance().removeUiInfo(UIINFO_PARTICIPANTS_DRAFT_STATE, competition.getId());
            } else {
                PersistenceProviderImpl.getInstance().setUiInfo(UIINFO_PARTICIPANTS_DRAFT_STATE, "true",
                        competition.getId(), false);
            }

            // Team specs are saved first and then reused to store each team's extra field values;
            // athlete specs are handled the same way for each athlete.
            List<FieldSpec> additionalFieldSpecsTeam = participantsResult.getAdditionalFieldSpecsMannschaft();
            saveFieldSpecs(additionalFieldSpecsTeam, FIELDSPEC_TEAM, competition.getId());
            List<FieldSpec> athleteFieldSpecs = participantsResult.getAdditionalFieldSpecsTeilnehmer();
            saveFieldSpecs(athleteFieldSpecs, FIELDSPEC_ATHLETE, competition.getId());

            // Shared across all registrations in the stream, so a school appearing in several
            // teams or competitions yields a single Club.
            Map<String, Club> clubs = new HashMap<>();

            for (WettkampfMeldung meldung : participantsResult.getItems()) {

                AgeClass ageClass = null;
                String compId = meldung.getWettkampfId().toString();
                // Linear search in which the first age class with a matching external id wins; no
                // match throws with the offending id.
                for (AgeClass ac : ageClasses) {
                    if (compId.equals(ac.getExternalCompetitionSystemId())) {
                        ageClass = ac;
                        break;
                    }
                }
                if (ageClass == null) {
                    throw new PersistenceException(KnownExceptions.EXTERNAL_AGECLASS_NOT_FOUND_P1, compId);
                }

                Mannschaftsliste mannschaften = meldung.getMannschaften();

                // Scoped to one registration: it gathers this competition's list items per
                // discipline for the heat assignment below. hasDiscStarts becomes true as soon as
                // any starter is seen, even one that is skipped later.
                Map<Disciplin, List<InternalDisciplinList>> discListItems = new HashMap<>();
                boolean hasDiscStarts = false;

                for (Mannschaft mannschaft : mannschaften.getItems()) {
                    Team newTeam = createTeam(ageClass, mannschaft, additionalFieldSpecsTeam);

                    Schule schule = mannschaft.getSchule();
                    String schoolId = schule.getDienststellenschluessel();
                    Club club = clubs.get(schoolId);
                    if (club == null) {
                        club = createClub(competition, schule);
                        clubs.put(schoolId, club);
                    }

                    newTeam.setBillingClub(club);

                    Teilnehmerliste teilnehmer = mannschaft.getTeilnehmer();
                    // Keyed by the JSON participant id and rebuilt per team, so a starter can only
                    // reference athletes of its own team.
                    Map<Long, Athlete> athletes = new HashMap<>();
                    for (Teilnehmer tn : teilnehmer.getItems()) {
                        Athlete newAthlete = createAthlete(competition, newTeam, club, tn, athleteFieldSpecs);
                        athletes.put(tn.getId(), newAthlete);
                    }

                    for (DisziplinStart discStart : mannschaft.getDisziplinStarts()) {

                        // For example, wettkampfId 12 and disziplinId 3 give "12:3", which must
                        // equal a discipline's external id.
                        String extDiscId = getExtDiscId(discStart, meldung);
                        Disciplin disciplin = disciplines.get(extDiscId);
                        if (disciplin == null) {
                            throw new PersistenceException(KnownExceptions.EXTERNAL_DISC_NOT_FOUND_P1, extDiscId);
                        }

                        List<InternalDisciplinList> partList = discListItems.get(disciplin);
                        if (partList == null) {
                            partList = new ArrayList<>();
                            discListItems.put(disciplin, partList);
                        }

                        // Counts only team-branch starters within one DisziplinStart; it is
                        // incremented before use, so the first team starter gets 1 while
                        // individual starters keep 0.
                        int starterIndex = 0;
                        for (Starter starter : discStart.getStarter()) {
                            Boolean aktiverStarter = starter.getAktiverStarter();
                            hasDiscStarts = true;
                            List<Long> tnIds = starter.getTeilnehmerIds();

                            List<Athlete> members = new ArrayList<>();

                            AbstractAthlete abstractAthlete;
                            Double convertResult = convertResult(starter.getMeldeleistung());
                            // Zero, and also any negative value, is dropped: "0" parses to 0.0,
                            // which is below 0.001, so no registration result is written.
                            if (convertResult != null && convertResult < 0.001) {
                                convertResult = null;// a zero registration result counts as not given
                            }

                            // An individual start needs a non-team discipline and exactly one id;
                            // a team discipline, or several ids, takes the team branch.
                            if (!disciplin.isTeamResult() && tnIds.size() == 1) {
                                // Einzelstarter
                                Long athId = tnIds.get(0);
                                // An id of -1 marks an empty slot; the starter is skipped without
                                // a registration or a list item.
                                if (athId == -1) {
                                    continue;
                                }
                                Athlete ath = athletes.get(athId);
                                abstractAthlete = ath;
                                if (ath == null) {
                                    throw new PersistenceException(
                                            KnownExceptions.EXTERNAL_ATHLETE_NOT_FOUND_IN_TEAM_P2,
                                            String.valueOf(athId), newTeam.getExternalCompetitionSystemId());
                                }
                                // The registration result is saved before the active check, so an
                                // inactive starter keeps its result but gets no list item.
                                if (convertResult != null) {
                                    PersistenceProviderImpl.getInstance().setAthleteRegistration(disciplin, ath,
                                            convertResult);
                                }
                                if (aktiverStarter != null && !aktiverStarter) {
                                    continue;
                                }
                            } else {
                                // Incremented before the inactive check, so an inactive team
                                // starter still uses up its index and later starters keep their
                                // position.
                                starterIndex++;
                                if (convertResult != null) {
                                    PersistenceProviderImpl.getInstance().setTeamRegistration(disciplin, newTeam,
                                            starterIndex, convertResult);
                                }
                                if (aktiverStarter != null && !aktiverStarter) {
                                    continue;
                                }

                                // Teamstarter
                                abstractAthlete = newTeam;
                                boolean hasMember = false;
                                // A -1 id becomes a null slot that keeps member positions aligned.
                                // An id missing from this team's map also yields null, yet it
                                // still counts as a member.
                                for (Long id : tnIds) {
                                    if (id == -1) {
                                        members.add(null);
                                        continue;
                                    }
                                    members.add(athletes.get(id));
                                    hasMember = true;
                                }
                                // A team starter made only of -1 slots produces no list item.
                                if (!hasMember) {
                                    continue;
                                }
                            }

                            // For individual starters members stays empty and starterIndex is 0.
                            InternalDisciplinList newListItem = new InternalDisciplinList(abstractAthlete, disciplin,
                                    members, starterIndex);
                            partList.add(newListItem);
                        }
                    }
                }

                if (hasDiscStarts) {

                    // A set removes schedule items shared by several disciplines, so each one is
                    // assigned once using the full map of this registration.
                    Set<SquadScheduleItem> scheduleItems = new HashSet<>();
                    for (Disciplin discipline : discListItems.keySet()) {
                        scheduleItems.addAll(PersistenceProviderImpl.getInstance().getScheduleItemsForDiscipline(discipline));
                    }
                    for (SquadScheduleItem scheduleItem : scheduleItems) {
                        ParticipantAssigner.setHeatsForNewDisciplines(scheduleItem, discListItems, false);
                    }
                }
            }
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            // The stack trace is printed, then the parse error becomes the known format error for
            // callers.
            throw new PersistenceException(KnownExceptions.IMPORT_PARTICIPANT_FORMAT_ERROR);
        }
    }

    /**
     * Stores one UI info per spec on the competition. For example, type STRING, mandatory, format
     * a_b and display name X give "STRING_*_a-b_X" under "AdditionalFieldSpec_Team_<name>".
     */
    private void saveFieldSpecs(List<FieldSpec> additionalFieldSpecs, String type, ID competitionId) throws PersistenceException {
        for (FieldSpec fieldSpec : additionalFieldSpecs) {
            String key = getFieldSpecTypeString(fieldSpec, null);
            key += getFieldSpecMandatoryString(fieldSpec);
            key += "_" + getFieldSpecFormatString(fieldSpec);
            key += "_" + fieldSpec.getDisplayName();
            PersistenceProviderImpl.getInstance().setUiInfo(FIELDSPEC_PREFIX + "_" + type + "_" + fieldSpec.getName(),
                    key, competitionId, false);
        }
    }

    private String getFieldSpecFormatString(FieldSpec fieldSpec) {
        // Underscores in the format enum name become hyphens, as in a_b becoming a-b.
        String format = fieldSpec.getFormat().toString().replace("_", "-");
        return format;
    }

    /**
     * Null means no registration result. Parsing with Locale.ROOT uses a point as the decimal
     * separator, so "12.5" gives 12.5, and NumberFormat.parse reads only the leading number. Text
     * with no leading number is wrapped in ApjRuntimeException.
     */
    private Double convertResult(String meldeleistung) throws ApjRuntimeException {
        if (meldeleistung == null) {
            return null;
        }
        try {
            return NumberFormat.getInstance(Locale.ROOT).parse(meldeleistung).doubleValue();
        } catch (ParseException e) {
            throw new ApjRuntimeException(e);
        }
    }

    private String getExtDiscId(DisziplinStart discStart, WettkampfMeldung meldung) {
        return meldung.getWettkampfId() + ":" + discStart.getDisziplinId();
    }

    /**
     * The team name is trimmed, and the coach and responsible person are stored as UI info on the
     * team before its extra field values.
     */
    private Team createTeam(AgeClass ageClass, Mannschaft mannschaft, List<FieldSpec> additionalFieldSpecs) throws PersistenceException {

        Team newTeam = PersistenceProviderImpl.getInstance()
                .createTeam(StringTools.trim(mannschaft.getName()), ageClass);
        newTeam.setExternalCompetitionSystemId(COMPSYSTEM_PREFIX + mannschaft.getId().toString());

        mapPersonAsUiInfo(newTeam, "Team_Coach", mannschaft.getmBetreuer());
        mapPersonAsUiInfo(newTeam, "Team_ResponsiblePerson", mannschaft.getVl());
       
        addAdditionalFields(newTeam.getId(), mannschaft.getAdditionalFields(), additionalFieldSpecs);
        return newTeam;
    }

    /**
     * Only fields named in the specs and present with a non-null value are stored; other keys in
     * the map are ignored. For example, name k, mandatory, display D and INT content "42" give key
     * "MetaData_k*_D*:" with value "NNINT_42".
     */
    private void addAdditionalFields(ID id, Map<String,Object> additionalFields, List<FieldSpec> additionalFieldSpecs) throws PersistenceException {
        for (FieldSpec fieldSpec : additionalFieldSpecs) {
            @NotNull
            String fieldName = fieldSpec.getName();
            Object fieldContent = additionalFields.get(fieldName);
            
            if (fieldContent != null) {
                String value = getFieldSpecTypeString(fieldSpec, fieldContent);
                String key = "MetaData_";
                key += fieldSpec.getName();
                String mandatory = getFieldSpecMandatoryString(fieldSpec);
                key += mandatory + "_" + fieldSpec.getDisplayName();
                key += mandatory + ":";            
                PersistenceProviderImpl.getInstance().setUiInfo(key, value, id, false);
            }
        }
    }

    private String getFieldSpecMandatoryString(FieldSpec fieldSpec) {
        return fieldSpec.getMandatory() ? "*" : " ";
    }

    /**
     * With null content it returns only the type prefix, which is how saveFieldSpecs uses it. With
     * content, INT goes through Long.parseLong ("007" gives "NNINT_7", and non-numeric text throws
     * NumberFormatException), FLOAT through Double ("3" gives "FLOAT_3.0"), and BOOLEAN is false
     * unless the text is "true".
     */
    private String getFieldSpecTypeString(FieldSpec fieldSpec, Object fieldContent) {
        String value;
        switch (fieldSpec.getType()) {
        case STRING:
            value = "STRING_";
            if (fieldContent != null) {
                value += fieldContent.toString();
            }
            break;
        case INT:
            value = "NNINT_";
            if (fieldContent != null) {
                value += Long.parseLong(fieldContent.toString());
            }
            break;
        case FLOAT:
            value = "FLOAT_";
            if (fieldContent != null) {
                value += Double.parseDouble(fieldContent.toString());
            }
            break;
        case BOOLEAN:
            value = "BOOL_";
            if (fieldContent != null) {
                value += Boolean.parseBoolean(fieldContent.toString());
            }
            break;
        default:
            throw new IllegalArgumentException("Unknown field type: " + fieldSpec.getType().toString());
        }
        return value;
    }

    /**
     * A null person stores nothing, so the UI key is simply absent for that team.
     */
    private void mapPersonAsUiInfo(Team newTeam, String uiKey, Person person) throws PersistenceException {
        if (person != null) {
            PersistenceProviderImpl.getInstance().setUiInfo(uiKey, personToString(person), newTeam.getId(), false);
        }
    }

    /**
     * Builds "first last", adding parentheses only when a mobile number or email is non-null after
     * trimming. The mobile comes first and a comma separates the two, as in "first last
     * (mobile,email)".
     */
    private String personToString(Person person) {
        String result = StringTools.trim(person.getVorname()) + " " + StringTools.trim(person.getNachname());
        String email = StringTools.trim(person.getEmail());
        String mobile = StringTools.trim(person.getMobiltelefon());
        if (email != null || mobile != null) {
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

    private Athlete createAthlete(Competition competition, Team team, Club club, Teilnehmer tn, List<FieldSpec> additionalFieldSpecs)
            throws PersistenceException, ApjRuntimeException {

        Athlete newAthlete = PersistenceProviderImpl.getInstance().createAthlete(StringTools.trim(tn.getVorname()),
                StringTools.trim(tn.getNachname()), competition, team, club);

        newAthlete.setExternalCompetitionSystemId(COMPSYSTEM_PREFIX + tn.getId().toString());

        // Only the two listed genders are mapped; any other value leaves the athlete's gender
        // unset.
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

        addAdditionalFields(newAthlete.getId(), tn.getAdditionalFields(), additionalFieldSpecs);

        return newAthlete;
    }

    /**
     * The comment is "Telefon: <number>" when a phone is given and empty otherwise. The external
     * id uses the same school key that importStream uses for its club cache.
     */
    private Club createClub(Competition competition, Schule schule) throws PersistenceException {
        String comment = "";

        String telefon = StringTools.trim(schule.getTelefon());
        if (telefon != null) {
            comment += "Telefon: " + telefon;
        }

        Club club = PersistenceProviderImpl.getInstance().createClub(StringTools.trim(schule.getName()), "", comment,
                competition);
        club.setExternalCompetitionSystemId(COMPSYSTEM_PREFIX + schule.getDienststellenschluessel());

        return club;
    }
}
