/*
 * Generates a JSON file of randomized team registrations from three CSV files in a given root
 * directory: schools, teams and athletes. main reads each CSV into a list of header-keyed row
 * maps, splits athletes by sex and indexes schools by short name. Then, for each competition in
 * wkMap, it builds the teams whose wettkampfName matches and gives each a school, two contact
 * persons and a participant list. Athletes are handed out round-robin through two shared index
 * holders, and every team and participant takes an id from one shared counter, so these values
 * depend on call order. The assembled MeldungenResult is serialized with Jackson into a file named
 * meldungen.
 */
package de.daltalix.tools;

import com.fasterxml.jackson.core.exc.StreamWriteException;
import com.fasterxml.jackson.databind.DatabindException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.daltalix.rest.portal.generated.model.Geschlecht;
import de.daltalix.rest.portal.generated.model.Mannschaft;
import de.daltalix.rest.portal.generated.model.Mannschaftsliste;
import de.daltalix.rest.portal.generated.model.MeldungenResult;
import de.daltalix.rest.portal.generated.model.Ort;
import de.daltalix.rest.portal.generated.model.Person;
import de.daltalix.rest.portal.generated.model.Schule;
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
import java.util.Map;

import javax.xml.ws.Holder;

public class CreateParticipantsJson {

    /**
     * Maps competition name to the id written to each WettkampfMeldung; as a HashMap, its
     * iteration order (and so the order of competitions in the output) need not follow the
     * insertion order below.
     */
    private static Map<String, Long> wkMap = new HashMap<>();
    /**
     * Starts at a random value between 0 and 1,000,000 so ids differ between runs; getNextId
     * returns the current value and then adds one.
     */
    private static Long idCounter = Math.round(Math.random() * 1000000d);

    /**
     * Mutable cursors into the male and female athlete lists, shared by all teams and contact
     * persons, so each draw continues where the previous one stopped.
     */
    private static Holder<Integer> athMIndex = new Holder<>();
    private static Holder<Integer> athFIndex = new Holder<>();

    static {
        wkMap.put("WK V -- Mixed", 234345544l);
        wkMap.put("WK V -- Jungen", 234345546l);
        // This key must contain the same text that addParticipants tests for to choose the
        // female-only participant mix.
        wkMap.put("WK V -- M\u00c3\u00a4dchen", 234345545l);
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

        // Schools and teams are comma-separated and athletes semicolon-separated; the header names
        // used later must appear exactly in these files' first lines.
        List<Map<String, String>> schulenCsv = scanCSV(Path.of(rootPath, "Schulen.csv").toFile(), ",");
        List<Map<String, String>> mannschaftenCsv = scanCSV(Path.of(rootPath, "Mannschaften.csv").toFile(), ",");
        List<Map<String, String>> athletenCsv = scanCSV(Path.of(rootPath, "Athleten.csv").toFile(), ";");

        List<Map<String, String>> maleAthletes = getAthletesBySex(athletenCsv, Geschlecht.MAENNLICH);
        List<Map<String, String>> femaleAthletes = getAthletesBySex(athletenCsv, Geschlecht.WEIBLICH);

        Map<String, Map<String, String>> schulen = preProcessSchools(schulenCsv);


        MeldungenResult meldungenResult = new MeldungenResult();

        for (Map.Entry<String, Long> wk : wkMap.entrySet()) {
            List<WettkampfMeldung> wks = meldungenResult.getItems();
            WettkampfMeldung wkMeldung = new WettkampfMeldung();
            wkMeldung.setWettkampfId(wk.getValue());
            String wkName = wk.getKey();

            wkMeldung.setMannschaften(addParticipants(wkName, mannschaftenCsv, schulen, maleAthletes, femaleAthletes));

            wks.add(wkMeldung);
        }

		// The output file has no extension and is written directly into the root directory.
		File outputFile = Path.of(rootPath, "meldungen").toFile();
		writeToFile(outputFile, meldungenResult);
		
		System.out.println("Generated " + outputFile);

    }

    /**
     * Builds the teams of one competition from the rows whose wettkampfName equals wkName exactly.
     * The participant mix is then chosen by substring tests on wkName, and a name matching none of
     * the three tests leaves the team without participants.
     */
    private static Mannschaftsliste addParticipants(String wkName, List<Map<String, String>> mannschaftenCsv, Map<String, Map<String, String>> schulen, List<Map<String, String>> maleAthletes, List<Map<String, String>> femaleAthletes) {
        Mannschaftsliste result = new Mannschaftsliste();
        List<Mannschaft> mannschaften = result.getItems();

        for (Map<String, String> teamRow : mannschaftenCsv) {
            if (wkName.equals(teamRow.get("wettkampfName"))) {
                Mannschaft mannschaft = new Mannschaft();
                // The team id is drawn before any participant ids, so ids within a team are
                // ascending.
                mannschaft.setId(getNextId());
                mannschaft.setName(teamRow.get("mannschaftsname"));
                mannschaft.setSchule(getSchoolForShortName(teamRow.get("schuleKuerzel"), schulen));
                mannschaft.setVl(getNextRandomPerson(maleAthletes, femaleAthletes));
                mannschaft.setmBetreuer(getNextRandomPerson(maleAthletes, femaleAthletes));

                if (wkName.contains("Mix")) {
                    // For example, a mixed team gets 4 male and 4 female athletes plus up to 2
                    // extras of either sex.
                    mannschaft.setTeilnehmer(getRandomParticipants(4, 4, 10, maleAthletes, femaleAthletes));
                }

                if (wkName.contains("M\u00c3\u00a4d")) {
                    mannschaft.setTeilnehmer(getRandomParticipants(0, 8, 10, maleAthletes, femaleAthletes));
                }

                if (wkName.contains("Jun")) {
                    mannschaft.setTeilnehmer(getRandomParticipants(8, 0, 10, maleAthletes, femaleAthletes));
                }

                mannschaften.add(mannschaft);
            }

        }

        return result;
    }


    /**
     * Fills the minMale and minFemale fixed slots first, then adds a random number of extra
     * athletes so the total stays at most max.
     */
    private static Teilnehmerliste getRandomParticipants(int minMale, int minFemale, int max, List<Map<String, String>> maleAthletes, List<Map<String, String>> femaleAthletes) {
        Teilnehmerliste teilnehmerliste = new Teilnehmerliste();
        List<Teilnehmer> teilnehmer = teilnehmerliste.getItems();

        //fix amount of male
        for (int i = 0; i < minMale; i++) {
            Map<String, String> athRow = getNextAthleteRow(maleAthletes, athMIndex);
            fillTN(teilnehmer, athRow);
        }

        //fix amount of female
        for (int i = 0; i < minFemale; i++) {
            Map<String, String> athRow = getNextAthleteRow(femaleAthletes, athFIndex);
            fillTN(teilnehmer, athRow);
        }

        //random male/female
        int remainingRandom = (int) Math.round(Math.random() * (max - minMale - minFemale));
        //only female if no male minimum was set, only male if no female minimum was set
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
                if (Math.random() < 0.5d) {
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
     * Rows whose Geschlecht is neither m nor w convert to null, and so fall into neither list.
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

    /**
     * Jahrgang must be an integer string; a missing or non-numeric value makes Integer.valueOf
     * throw NumberFormatException.
     */
    private static void fillTN(List<Teilnehmer> teilnehmer, Map<String, String> athRow) {
        Teilnehmer tn = new Teilnehmer();
        tn.setId(getNextId());
        tn.setVorname(athRow.get("Vorname"));
        tn.setNachname(athRow.get("Nachname"));
        String yob = athRow.get("Jahrgang");
        tn.setJahrgang(Integer.valueOf(yob));
        tn.setGeschlecht(convSex(athRow.get("Geschlecht")));
        teilnehmer.add(tn);
    }


    /**
     * Matching is case-insensitive, so M and W are accepted as well.
     */
    private static Geschlecht convSex(String s) {
        if ("m".equalsIgnoreCase(s)) {
            return Geschlecht.MAENNLICH;
        } else if ("w".equalsIgnoreCase(s)) {
            return Geschlecht.WEIBLICH;
        } else {
            return null;
        }
    }

    /**
     * Picks a sex with equal chance and takes the next row from that list, advancing the same
     * cursor used for participants. Vorname and Nachname must be present, because both are
     * lower-cased to build the email.
     */
    private static Person getNextRandomPerson(List<Map<String, String>> maleAthletes, List<Map<String, String>> femaleAthletes) {
        Person person = new Person();

        Map<String, String> athRow;
        if (Math.random() < 0.5d) {
            athRow = getNextAthleteRow(maleAthletes, athMIndex);
        } else {
            athRow = getNextAthleteRow(femaleAthletes, athFIndex);
        }

        String vorname = athRow.get("Vorname");
        person.setVorname(vorname);

        String nachname = athRow.get("Nachname");
        person.setNachname(nachname);

        person.setEmail(vorname.toLowerCase() + "." + nachname.toLowerCase() + "@mail.example");
        person.setMobiltelefon("+49170123456789");

        return person;
    }

    /**
     * Indexes school rows by schuleKuerzel; with a duplicate short name, the later row replaces
     * the earlier one.
     */
    private static Map<String, Map<String, String>> preProcessSchools(List<Map<String, String>> schulenCsv) {
        Map<String, Map<String, String>> schulen = new HashMap<>();
        for (Map<String, String> schule : schulenCsv) {
            schulen.put(schule.get("schuleKuerzel"), schule);
        }
        return schulen;
    }

    // cycles through the list, starting over after the last row
    private static Map<String, String> getNextAthleteRow(List<Map<String, String>> athletes, Holder<Integer> index) {
        index.value++;

        // With an empty list, the index resets to 0 and the get below throws
        // IndexOutOfBoundsException. Once a list wraps, the same athletes reappear in later teams.
        if (index.value >= athletes.size()) {
            index.value = 0;
        }

        return athletes.get(index.value);
    }

    /**
     * An unknown or null short name yields a placeholder school without an Ort instead of failing.
     */
    private static Schule getSchoolForShortName(String shortName,Map<String, Map<String, String>> schulen) {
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

    /**
     * The output file is created or overwritten, and try-with-resources closes the stream even if
     * serialization throws.
     */
    private static void writeToFile(File outputFile, MeldungenResult meldungenResult) throws IOException, StreamWriteException, DatabindException, FileNotFoundException {
        ObjectMapper jsonMapper = new ObjectMapper();

        try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
            jsonMapper.writeValue(fileOutputStream, meldungenResult);
        }
    }

    /**
     * Reads the file as ISO-8859-1. The first line is taken as the headings, so an empty file
     * leaves line null and split throws NullPointerException.
     */
    public static List<Map<String, String>> scanCSV(File file, String splitBy) throws IOException {
        List<Map<String, String>> csvMap = new ArrayList<>();
        String line = "";
        try (BufferedReader br = new BufferedReader(new FileReader(file, StandardCharsets.ISO_8859_1))) {

            line = br.readLine(); // first line is named headings
            // splitBy is treated as a regular expression, and split drops trailing empty fields,
            // so a row whose last columns are empty simply lacks those keys.
            List<String> headings = new ArrayList<>(Arrays.asList(line.split(splitBy)));
            headings.add(""); // catch-all key for values beyond the named headings

            while ((line = br.readLine()) != null) {
                String[] items = line.split(splitBy);
                Map<String, String> lineMap = new HashMap<>();
                csvMap.add(lineMap);
                int i = 0;
                // Values are paired with headings by position, and every value past the named
                // headings goes to the empty key, the last one winning. For example, headings a,b
                // with the row 1,2,3,4 give a=1, b=2 and 4 under the empty key.
                for (String item : items) {
                    String key = headings.get(i);
                    lineMap.put(key, item.trim());
                    if (i + 1 < headings.size()) {
                        i++;
                    }
                }
            }
        }
        return csvMap;
    }

}
