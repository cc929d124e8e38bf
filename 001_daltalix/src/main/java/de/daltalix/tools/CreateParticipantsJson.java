/*
 * Builds random test registration data from three CSV files in a given root directory and writes
 * it as JSON to a file named "meldungen" in that directory. main reads schools, teams and
 * athletes, splits the athletes by sex and indexes the schools by short name. It then calls
 * addParticipants once per wkMap entry, which builds teams from matching CSV rows, fills them with
 * participants and attaches discipline starts drawn from disciplineInfos. All methods share static
 * state: idCounter hands out sequential ids to every team and participant, and the
 * athMIndex/athFIndex cursors carry on across all teams and competitions, so athlete rows are
 * reused cyclically.
 */
package de.daltalix.tools;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.exc.StreamWriteException;
import com.fasterxml.jackson.databind.DatabindException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.daltalix.rest.portal.generated.model.DisziplinStart;
import de.daltalix.rest.portal.generated.model.Geschlecht;
import de.daltalix.rest.portal.generated.model.Mannschaft;
import de.daltalix.rest.portal.generated.model.Mannschaftsliste;
import de.daltalix.rest.portal.generated.model.MeldungenResult;
import de.daltalix.rest.portal.generated.model.Ort;
import de.daltalix.rest.portal.generated.model.Person;
import de.daltalix.rest.portal.generated.model.Schule;
import de.daltalix.rest.portal.generated.model.Starter;
import de.daltalix.rest.portal.generated.model.Teilnehmer;
import de.daltalix.rest.portal.generated.model.Teilnehmerliste;
import de.daltalix.rest.portal.generated.model.WettkampfMeldung;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.validation.constraints.NotNull;
import javax.xml.ws.Holder;

/**
 * Tool-Class zur Generierung von JSON für eine Teilnehmerlists
 *
 */
public class CreateParticipantsJson {

    /**
     * Describes one discipline: how many starters a team sends, how many participants each starter
     * groups, the range for the random registration result, and which competition ids it applies
     * to.
     */
    private static class DisciplineInfo {
        private long id;
        private int maxStarterPerTeam;
        private int tnPerStarter;
        private double resultMin;
        private double resultMax;
        private List<Long> wks;

        public DisciplineInfo(long id, int maxStarterPerTeam, int tnPerStarter, double resultMin, double resultMax, Long... wkIds) {
            this.id = id;
            this.maxStarterPerTeam = maxStarterPerTeam;
            this.tnPerStarter = tnPerStarter;
            this.resultMin = resultMin;
            this.resultMax = resultMax;
            this.wks = Arrays.asList(wkIds);
        }

        public long getId() {
            return id;
        }

        public int getMaxStarterPerTeam() {
            return maxStarterPerTeam;
        }

        public int getTNPerStarter() {
            return tnPerStarter;
        }

        public double getResultMin() {
            return resultMin;
        }

        public double getResultMax() {
            return resultMax;
        }

        /**
         * An empty id list means the discipline applies to every competition, e.g. 155, 156 and
         * 159 are generated for both 397 and 398.
         */
        public boolean isForWk(Long wkId) {
            if (wks.isEmpty()) return true;
            return wks.contains(wkId);
        }
    }

    /**
     * Keys must equal the wettkampfName column of Mannschaften.csv and are also searched for
     * "Mix", "Mäd" or "Jun" to choose the participant mix; values are the competition ids.
     */
    private static Map<String, Long> wkMap = new HashMap<>();

    /**
     * Info über die generierten Disziplinen.
     * resultMin/resultMax: Bereich der zufällig erzeugten Meldeleistung
     */
    private static List<DisciplineInfo> disciplineInfos = new ArrayList<>();

    static {
        wkMap.put("WK III -- Mixed", 398L);
        wkMap.put("WK II -- Mädchen", 397L);

        // Competition 397 gets 152, 153, 155, 156, 159, 161 and 166; competition 398 gets 154 to
        // 160. Disciplines 160 and 161 have 2 starters of 4 participants each, and all others have
        // 3 starters of one participant.
        disciplineInfos.add(new DisciplineInfo(152L, 3, 1, 15.0, 55.0, 397L));
        disciplineInfos.add(new DisciplineInfo(153L, 3, 1, 11.0, 18.0, 397L));
        disciplineInfos.add(new DisciplineInfo(154L, 3, 1, 10.0, 14.0, 398L));
        disciplineInfos.add(new DisciplineInfo(155L, 3, 1, .8, 1.80));
        disciplineInfos.add(new DisciplineInfo(156L, 3, 1, 3.5, 6.20));
        disciplineInfos.add(new DisciplineInfo(157L, 3, 1, 4.0, 13.0, 398L));
        disciplineInfos.add(new DisciplineInfo(158L, 3, 1, 10.0, 45.0, 398L));
        disciplineInfos.add(new DisciplineInfo(159L, 3, 1, 118.0, 210.0));
        disciplineInfos.add(new DisciplineInfo(160L, 2, 4, 40.0, 65.0, 398L));
        disciplineInfos.add(new DisciplineInfo(161L, 2, 4, 44.0, 75.0, 397L));
        disciplineInfos.add(new DisciplineInfo(166L, 3, 1, 4.0, 13.0, 397L));
    }

    /**
     * The random base lies between 0 and 1000000, and each getNextId call increments it, so ids
     * are unique within one run but differ between runs.
     */
    private static Long idCounter = Math.round(Math.random() * 1000000);
    /**
     * Holder serves as a mutable int cursor per sex, shared by every method that draws an athlete
     * row.
     */
    private static Holder<Integer> athMIndex = new Holder<>();
    private static Holder<Integer> athFIndex = new Holder<>();

    static {
        // Starting at -1 makes the first getNextAthleteRow call return row 0.
        athMIndex.value = -1;
        athFIndex.value = -1;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage CreateParticipantsJson rootPath");
            System.exit(1);
        }
        System.out.println("Generating Participants...");
        String rootPath = args[0];

        // Schools and teams are comma-separated and athletes semicolon-separated; each file's
        // first line must be the header.
        List<Map<String, String>> schulenCsv = scanCSV(Path.of(rootPath, "Schulen.csv").toFile(), ",");
        List<Map<String, String>> mannschaftenCsv = scanCSV(Path.of(rootPath, "Mannschaften.csv").toFile(), ",");
        List<Map<String, String>> athletenCsv = scanCSV(Path.of(rootPath, "Athleten.csv").toFile(), ";");

        List<Map<String, String>> maleAthletes = getAthletesBySex(athletenCsv, Geschlecht.MAENNLICH);
        List<Map<String, String>> femaleAthletes = getAthletesBySex(athletenCsv, Geschlecht.WEIBLICH);

        Map<String, Map<String, String>> schulen = preProcessSchools(schulenCsv);

        MeldungenResult meldungenResult = new MeldungenResult();
        meldungenResult.setTeilnehmerlisteFinal(true);

        // wkMap is a HashMap, so the order of competitions in the output is not fixed.
        for (Map.Entry<String, Long> wk : wkMap.entrySet()) {
            List<WettkampfMeldung> wks = meldungenResult.getItems();
            WettkampfMeldung wkMeldung = new WettkampfMeldung();
            wkMeldung.setWettkampfId(wk.getValue());
            String wkName = wk.getKey();
            wkMeldung.setMannschaften(addParticipants(wk.getValue(), wkName, mannschaftenCsv, schulen, maleAthletes, femaleAthletes));
            wks.add(wkMeldung);
        }

        File outputFile = Path.of(rootPath, "meldungen").toFile();
        writeToFile(outputFile, meldungenResult);

        System.out.println("Generated " +outputFile);
    }

    /**
     * Erzeuge Basis-Mannschaftsliste.
     */
    private static Mannschaftsliste addParticipants(Long wkId, String wkName, List<Map<String, String>> mannschaftenCsv, Map<String, Map<String, String>> schulen, List<Map<String, String>> maleAthletes, List<Map<String, String>> femaleAthletes) {
        Mannschaftsliste result = new Mannschaftsliste();
        List<Mannschaft> mannschaften = result.getItems();

        // Only rows whose wettkampfName equals the map key exactly become teams of this
        // competition.
        for (Map<String, String> teamRow : mannschaftenCsv) {
            if (wkName.equals(teamRow.get("wettkampfName"))) {

                Mannschaft mannschaft = new Mannschaft();
                mannschaft.setId(getNextId());
                mannschaft.setName(teamRow.get("mannschaftsname"));
                mannschaft.setSchule(getSchoolForShortName(teamRow.get("schuleKuerzel"), schulen));
                // The team lead and supervisor are drawn from the athlete lists too, so each
                // advances one of the shared cursors.
                mannschaft.setVl(getNextRandomPerson(maleAthletes, femaleAthletes));
                mannschaft.setmBetreuer(getNextRandomPerson(maleAthletes, femaleAthletes));

                // "Mix" gives 3 boys and 3 girls plus up to 6 of either sex; "Mäd" gives 6 girls
                // plus up to 6 more girls; "Jun" gives 6 boys plus up to 6 more boys. If a name
                // contains several markers, the last matching line wins.
                if (wkName.contains("Mix")) mannschaft.setTeilnehmer(getRandomParticipants(3, 3, 12, maleAthletes, femaleAthletes));
                if (wkName.contains("Mäd")) mannschaft.setTeilnehmer(getRandomParticipants(0, 6, 12, maleAthletes, femaleAthletes));
                if (wkName.contains("Jun")) mannschaft.setTeilnehmer(getRandomParticipants(6, 0, 12, maleAthletes, femaleAthletes));
                mannschaft.setDisziplinStarts(generatedDisciplineStarts(mannschaft.getTeilnehmer(), disciplineInfos, wkId));

                mannschaften.add(mannschaft);
            }
        }
        return result;
    }

    /**
     * Erzeuge DisziplinMeldungen (Set von Teilnehmern ist für jedes Team gleich/beschränkt)
     */
    private static List<DisziplinStart> generatedDisciplineStarts(@NotNull Teilnehmerliste teilnehmer, List<DisciplineInfo> disciplineInfos, Long wkId) {
        // Each applicable discipline gets a fresh copy of the team's participants, so a
        // participant appears at most once per discipline but can start in several disciplines.
        // When the copy runs out, later starters get shorter or empty id lists: with 6
        // participants, discipline 160 gives its first starter 4 ids and its second starter 2.
        List<DisziplinStart> starts = new ArrayList<>();
        for (DisciplineInfo discInfo : disciplineInfos) {
            if (!discInfo.isForWk(wkId)) continue;
            DisziplinStart discStart = new DisziplinStart();
            discStart.setDisziplinId(discInfo.getId());
            List<Starter> starter = new ArrayList<>();
            List<Teilnehmer> parts = new ArrayList<>(teilnehmer.getItems());
            for (int starterIndex = 0; starterIndex < discInfo.getMaxStarterPerTeam(); starterIndex++) {
                Starter start = new Starter();
                start.setMeldeleistung(getRandomResult(discInfo));
                List<Long> partIds = new ArrayList<>();
                for (int partIndex = 0; partIndex < discInfo.getTNPerStarter(); partIndex++) {
                    Long part = getAndRemoveRandomParticipant(parts);
                    if (part != null) {
                        partIds.add(part);
                    }
                }
                start.setAktiverStarter(true);
                start.setTeilnehmerIds(partIds);
                starter.add(start);
            }
            discStart.setStarter(starter);
            starts.add(discStart);
        }
        return starts;
    }

    private static Long getAndRemoveRandomParticipant(List<Teilnehmer> parts) {
        if (parts.isEmpty()) return null;
        // Rounding (size - 1) * random yields 0..size-1, with both end indexes half as likely. For
        // size 3: index 0 if r < 0.25, 1 up to 0.75, otherwise 2.
        int index = (int)Math.round((((double)parts.size()) - 1.0) * Math.random());
        return parts.remove(index).getId();
    }

    /**
     * Liefere Ergebnis für Disziplin.
     */
    private static String getRandomResult(DisciplineInfo discInfo) {
        // A negative maximum disables results. Otherwise about 30% of starters get null, which the
        // NON_NULL mapper setting leaves out of the JSON.
        if (discInfo.getResultMax() < 0.0 || Math.random() > 0.7) {
            return null;
        }
        // Uniform in [min, max) and formatted with a dot and two decimals. For discipline 154 (10
        // to 14) with random 0.5, the result is "12.00".
        double value = discInfo.getResultMin() + Math.random() * (discInfo.getResultMax() - discInfo.getResultMin());
        return String.format(Locale.US, "%.2f", value);
    }

    private static Teilnehmerliste getRandomParticipants(int minMale, int minFemale, int max, List<Map<String, String>> maleAthletes, List<Map<String, String>> femaleAthletes) {
        Teilnehmerliste teilnehmerliste = new Teilnehmerliste();
        List<Teilnehmer> teilnehmer = teilnehmerliste.getItems();
        for (int i = 0; i < minMale; i++) {
            Map<String, String> athRow = getNextAthleteRow(maleAthletes, athMIndex);
            fillTN(teilnehmer, athRow);
        }
        for (int i = 0; i < minFemale; i++) {
            Map<String, String> athRow = getNextAthleteRow(femaleAthletes, athFIndex);
            fillTN(teilnehmer, athRow);
        }
        // For max 12 with 3 + 3 fixed participants, this adds 0..6, giving teams of 6 to 12.
        int remainingRandom = (int)Math.round(Math.random() * (max - minMale - minFemale));
        // With no fixed boys the extras are all girls, with no fixed girls they are all boys, and
        // with both they follow a coin flip each. If both minimums are 0, the girls branch is
        // taken.
        if (minMale == 0) {
            for (int i = 0; i < remainingRandom; i++) {
                Map<String, String> athRow = getNextAthleteRow(femaleAthletes, athFIndex);
                fillTN(teilnehmer, athRow);
            }
        } else if (minFemale == 0) {
            for (int i = 0; i < remainingRandom; i++) {
                Map<String, String> athRow = getNextAthleteRow(maleAthletes, athMIndex);
                fillTN(teilnehmer, athRow);
            }
        } else {
            for (int i = 0; i < remainingRandom; i++) {
                Map<String, String> athRow;
                if (Math.random() < 0.5) {
                    athRow = getNextAthleteRow(maleAthletes, athMIndex);
                } else {
                    athRow = getNextAthleteRow(femaleAthletes, athFIndex);
                }
                fillTN(teilnehmer, athRow);
            }
        }
        return teilnehmerliste;
    }

    /**
     * Rows whose Geschlecht is neither m nor w, in any case, fall into neither list.
     */
    private static List<Map<String, String>> getAthletesBySex(List<Map<String, String>> athletenCsv, Geschlecht sex) {
        List<Map<String, String>> result = new ArrayList<>();
        for (Map<String, String> item : athletenCsv) {
            if (sex.equals(convSex(item.get("Geschlecht")))) {
                result.add(item);
            }
        }
        return result;
    }

    private static void fillTN(List<Teilnehmer> teilnehmer, Map<String, String> athRow) {
        Teilnehmer tn = new Teilnehmer();
        tn.setId(getNextId());
        tn.setVorname(athRow.get("Vorname"));
        tn.setNachname(athRow.get("Nachname"));
        String yob = athRow.get("Jahrgang");
        // Jahrgang must be integer text; anything else throws NumberFormatException and ends the
        // run.
        tn.setJahrgang(Integer.valueOf(yob));
        tn.setGeschlecht(convSex(athRow.get("Geschlecht")));
        teilnehmer.add(tn);
    }

    private static Geschlecht convSex(String s) {
        if ("m".equalsIgnoreCase(s)) return Geschlecht.MAENNLICH;
        if ("w".equalsIgnoreCase(s)) return Geschlecht.WEIBLICH;
        return null;
    }

    /**
     * Draws a male or female row with equal chance and builds the e-mail from the lowercased first
     * and last names.
     */
    private static Person getNextRandomPerson(List<Map<String, String>> maleAthletes, List<Map<String, String>> femaleAthletes) {
        Person person = new Person();
        Map<String, String> athRow;
        if (Math.random() < 0.5) {
            athRow = getNextAthleteRow(maleAthletes, athMIndex);
        } else {
            athRow = getNextAthleteRow(femaleAthletes, athFIndex);
        }
        String vorname =athRow.get("Vorname");
        person.setVorname(vorname);
        String nachname = athRow.get("Nachname");
        person.setNachname(nachname);
        person.setEmail(vorname.toLowerCase() + "." + nachname.toLowerCase()+"@mail.example");
        person.setMobiltelefon("+49170123456789");
        return person;
    }

    /**
     * If several rows share a short name, the later row replaces the earlier one.
     */
    private static Map<String, Map<String, String>> preProcessSchools(List<Map<String, String>> schulenCsv) {
        Map<String, Map<String, String>> schulen = new HashMap<>();
        for (Map<String, String> schule : schulenCsv) {
            schulen.put(schule.get("schuleKuerzel"), schule);
        }
        return schulen;
    }

    /**
     * The cursor wraps to 0 past the end, so names repeat once a list is used up; for size 2 the
     * cursor runs -1, 0, 1, 0. An empty list throws IndexOutOfBoundsException.
     */
    private static Map<String, String> getNextAthleteRow(List<Map<String, String>> athletes, Holder<Integer> index) {
        index.value++;
        if (index.value >= athletes.size()) index.value = 0;
        return athletes.get(index.value);
    }

    /**
     * An unknown or missing short name gives a placeholder school without a location.
     */
    private static Schule getSchoolForShortName(String shortName, Map<String, Map<String, String>> schulen) {
        Schule schule = new Schule();
        Map<String, String> s = schulen.get(shortName);
        if (s != null) {
            schule.setDienststellenschluessel(s.get("DSt-Schl"));
            schule.setName(s.get("schulName"));
            Ort ort = new Ort();
            ort.setName(s.get("ort"));
            ort.setPlz(s.get("plz"));
            schule.setOrt(ort);
            schule.setTelefon("+49170123456789");
        } else {
            schule.setDienststellenschluessel("12345");
            schule.setName("Testschule");
            schule.setTelefon("+49170123456789");
        }
        return schule;
    }

    private static Long getNextId() {
        return idCounter++;
    }

    private static void writeToFile(File outputFile, MeldungenResult meldungenResult) throws IOException, StreamWriteException, DatabindException, FileNotFoundException {
        ObjectMapper jsonMapper = new ObjectMapper();
        // Null fields, such as unset results, are omitted from the output.
        jsonMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
            jsonMapper.writeValue(fileOutputStream, meldungenResult);
        }
    }

    /**
     * Scan jede Ausgangsdatei nach Einträgen.
     */
    public static List<Map<String, String>> scanCSV(File file, String splitBy) throws IOException {
        List<Map<String, String>> csvMap = new ArrayList<>();
        String line = "";
        // Files are read as ISO-8859-1. An empty file makes the header null and the split throws.
        // splitBy is used as a regular expression.
        try (BufferedReader br = new BufferedReader(new FileReader(file, StandardCharsets.ISO_8859_1))) {
            line = br.readLine(); // Header
            List<String> headings = new ArrayList<>(Arrays.asList(line.split(splitBy)));
            headings.add("");
            while ((line = br.readLine()) != null) {
                String[] items = line.split(splitBy);
                Map<String, String> lineMap = new HashMap<>();
                csvMap.add(lineMap);
                int i = 0;
                for (String item : items) {
                    String key = headings.get(i);
                    lineMap.put(key, item.trim());
                    // The index stops at the last heading, which is the added empty one.
                    if (i + 1 < headings.size()) i++;
                }
            }
        }
        return csvMap;
    }

}
