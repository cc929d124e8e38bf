/*
 * Serves a competition's bibs (start numbers) over REST: it reports bib info, numbers all athletes
 * in one sort order, imports bib assignments from a semicolon-separated CSV, and exports the
 * athletes as such a CSV. Each endpoint wraps its web-service calls in a transaction bound to the
 * current thread. Read endpoints start it with true and roll it back in a finally block. Write
 * endpoints commit on success, or roll back and rethrow on failure. The outer catch turns any
 * exception into an error response through ExceptionMapper. Generation and download share
 * BibSortComparator, so generated bibs follow the order of the exported list.
 */
package de.daltalix.rest.services;

import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.AthleteType;
import de.daltalix.daltalix.junior.DataAquisitionPortType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.TeamType;
import de.daltalix.rest.exceptions.APJRestException;
import de.daltalix.rest.exceptions.ExceptionMapper;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;
import de.daltalix.rest.portal.generated.model.ErrorMessage;
import de.daltalix.rest.services.classes.BibGenerationParameters;
import de.daltalix.rest.services.classes.BibInfo;
import de.daltalix.rest.services.common.CommonMethods;
import de.daltalix.tools.CSVHelper;
import de.daltalix.ws.client.WSClients;

import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.core.StreamingOutput;

@Path("/competitions/{competitionId}/bibs")
public class Bibs {

    /**
     * Header labels that uploadBibs looks up in each parsed row; they must equal the header text
     * after quotes are stripped. The ID column holds the athlete barcode, as downloadBibsList
     * writes it, not the athlete ID.
     */
    private static final String BIB_LABEL = "Startnummer";
    private static final String ID_LABEL = "ID";

    /**
     * Clients fetched once per resource instance; dr serves every read and da every bib write.
     */
    private DataRetrievalPortType dr = WSClients.getDataRetrievalService();
    private DataAquisitionPortType da = WSClients.getDataAquisistionService();

    @GET
    @Path("/infos")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "Payload", content = @Content(
                    mediaType = MediaType.APPLICATION_JSON,
                    schema = @Schema(implementation = BibInfo.class))),
            @ApiResponse(description = "Errors", content = @Content(
                    mediaType = MediaType.APPLICATION_JSON,
                    schema = @Schema(implementation = ErrorMessage.class)))
    })
    public Response getBibInfos(@PathParam("competitionId") int compId) throws ApException {
        // Nothing is written here, so the transaction is always rolled back; the response is built
        // before the finally block runs.
        try {
            WSClients.startTransactionForCurrentThread(true);
            try {
                BibInfo bibInfo = CommonMethods.getBibInfo(dr, compId);
                return Response.status(Status.OK).entity(bibInfo).build();
            } finally {
                WSClients.rollbackTransactionForCurrentThread();
            }
        } catch (Exception e) {
            return ExceptionMapper.handleRestException(e);
        }
    }

    @POST
    @ApiResponses(value = {
            @ApiResponse(responseCode = "204", description = "No payload"),
            @ApiResponse(description = "Errors", content = @Content(
                    mediaType = MediaType.APPLICATION_JSON,
                    schema = @Schema(implementation = ErrorMessage.class)))
    })
    public Response generateBibs(
            @PathParam("competitionId") Integer compId,
            BibGenerationParameters bibGenerationParameters
    ) {
        try {
            WSClients.startTransactionForCurrentThread(false);
            // Bibs are committed only after every athlete has one; any exception rolls back all of
            // them and is rethrown for the outer handler.
            try {
                // perform all write ops with athlete sort order
                List<AthleteType> athletes = dr.getAthletes(compId, null, null, null, null, null, null);
                // After sorting, teamless athletes come first (by surname, then given name), then
                // athletes by billing club, age class and team name, with missing values first at
                // each level.
                athletes.sort(new BibSortComparator());

                int curBib = bibGenerationParameters.getStartBib();
                // The start bib must be at least 1, so no generated bib can be zero or negative.
                if (curBib < 1) {
                	throw new APJRestException(KnownWebClientExceptions.BIB_RANGE_UNDERSHOOT);
                }

                // With a fixed team range, each group gets its own block of that many bibs, so the
                // block must hold the largest team; teamless athletes form one extra group.
                // Example: range 10 with a 12-athlete team or 12 teamless athletes is rejected.
                Integer fixedTeamRange = bibGenerationParameters.getFixedTeamRange();
                if (fixedTeamRange != null) {
    				int maxTeamSize = 0;
    				List<TeamType> competitionTeams = dr.getTeams(compId, null, null, null);
    				for (TeamType team : competitionTeams) {
    					maxTeamSize = Math.max(maxTeamSize, team.getNoOfAthletes());
    				}
					// athletes without a team sort first and take the first range
					int teamlessCount = 0;
					for (AthleteType ath : athletes) {
						if (getTeamId(ath) == null) {
							teamlessCount++;
						}
					}
					maxTeamSize = Math.max(maxTeamSize, teamlessCount);
					if (fixedTeamRange < maxTeamSize) {
						throw new APJRestException(KnownWebClientExceptions.TEAM_SIZE_EXCEEDS_FIXED_BIB_RANGE);
					}
                }

                if (!athletes.isEmpty()) {
                    // Starting at 0 rather than null makes a first athlete without a team (null)
                    // differ from it and open the first block.
                    Integer lastTeamId = 0;
                    Integer teamCount = 0;
                    for (AthleteType ath : athletes) {
						Integer teamId = getTeamId(ath);
						// if a fixed team range is set, each team starts at its own range offset
						if (fixedTeamRange != null && !Objects.equals(lastTeamId, teamId)) {
							// Each change of team ID opens the next block. Example: start 100,
							// range 20 gives teamless athletes 100, 101, ..., the next team 120,
							// ... and the one after 140. Without a range, numbering runs on
							// continuously from the start bib.
							curBib = bibGenerationParameters.getStartBib() + teamCount * fixedTeamRange;
							teamCount++;
							lastTeamId = teamId;
						}
						da.setBibToAthlete(ath.getAthleteID(), curBib, true, true, false);
						curBib++;
                    }
                }
                WSClients.commitTransactionForCurrentThread();
                return Response.status(Status.NO_CONTENT).build();
            } catch (Exception e) {
                WSClients.rollbackTransactionForCurrentThread();
                throw e;
            }
        } catch (Exception e) {
            return ExceptionMapper.handleRestException(e);
        }
    }

    private Integer getTeamId(AthleteType ath) {
    	Integer teamId = null;
    	if (ath.getTeam() != null) {
    		teamId = ath.getTeam().getTeamID();
    	}
		return teamId;
	}

	@PUT
	@Consumes("text/csv")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "204", description = "No payload"),
            @ApiResponse(description = "Errors", content = @Content(
                    mediaType = MediaType.APPLICATION_JSON,
                    schema = @Schema(implementation = ErrorMessage.class)))
    })
	public Response uploadBibs(
            @PathParam("competitionId") Integer compId,
            InputStream csvStream
	) {
		try {
            WSClients.startTransactionForCurrentThread(false);
            try {
				// Keyed by barcode because the CSV ID column carries barcodes; a duplicate barcode
				// keeps the last athlete fetched.
				Map<Integer, AthleteType> idAthleteMap = new HashMap<Integer, AthleteType>();
				List<AthleteType> athletes = dr.getAthletes(compId, null, null, null, null, null, null);
				for (AthleteType a: athletes) {
					idAthleteMap.put(a.getBarcode(), a);
					// Every athlete's bib is cleared first, so athletes absent from the CSV end up
					// with no bib after commit.
					da.setBibToAthlete(a.getAthleteID(), null, true, true, false);
				}

				// The separator matches the one downloadBibsList writes, so an exported file can
				// be uploaded again.
				List<Map<String, String>> scanCSV = scanCSV(csvStream, ";");
				for (Map<String, String> csvLine : scanCSV) {
					String id = csvLine.get(ID_LABEL);
					String bib =csvLine.get(BIB_LABEL);
					// A row missing either column is skipped. A non-numeric ID, an unknown barcode
					// or a non-numeric bib is ignored silently, leaving that athlete without a
					// bib.
					if ((id != null) && (bib != null)) {
						AthleteType athleteType = null;
						try {
							athleteType = idAthleteMap.get(Integer.valueOf(id));
						} catch (NumberFormatException e){
						}
						if (athleteType != null) {
							try{
								da.setBibToAthlete(athleteType.getAthleteID(), Integer.valueOf(bib), false, false, false);
							} catch (NumberFormatException e){
							}
						}
					}
				}
                WSClients.commitTransactionForCurrentThread();
                return Response.status(Status.NO_CONTENT).build();
            } catch (Exception e) {
                WSClients.rollbackTransactionForCurrentThread();
                throw e;
            }
        } catch (Exception e) {
            return ExceptionMapper.handleRestException(e);
        }
	}

	@GET
	@ApiResponses(value = {
			@ApiResponse(responseCode = "200", description = "Payload", content = @Content(
					mediaType = "text/csv")),
			@ApiResponse(description = "Errors", content = @Content(
					mediaType = MediaType.APPLICATION_JSON,
                    schema = @Schema(implementation = ErrorMessage.class)))
	})
	public Response downloadBibsList(@PathParam("competitionId") Integer compId) {
		try {
            WSClients.startTransactionForCurrentThread(true);
            try {
				// Same order as generateBibs, so the list shows bibs in the order they were handed
				// out.
				List<AthleteType> athletes = dr.getAthletes(compId, null, null, null, null, null, null);
				athletes.sort(new BibSortComparator());
				// The whole CSV is built in memory before the response is returned; the buffer is
				// final so the anonymous StreamingOutput can read it later.
				final StringBuffer output = new StringBuffer();
				output.append("ID;Startnummer;Vorname;Nachname;Jahrgang;Geschlecht;Mannschaft;Schule;Wettkampf\r\n");
				for (AthleteType a : athletes) {
					output.append(CSVHelper.getCsvEscaped(String.valueOf(a.getBarcode())));
					output.append(";");
					output.append(CSVHelper.getCsvEscaped(CommonMethods.concatBibs(a, "")));
					output.append(";");
					output.append(CSVHelper.getCsvEscaped(a.getName().getGivenName()));
					output.append(";");
					output.append(CSVHelper.getCsvEscaped(a.getName().getSurName()));
					output.append(";");
					String yob = "";
					if (a.getYearOfBirth() != null) {
						yob = String.valueOf(a.getYearOfBirth());
					}
					output.append(CSVHelper.getCsvEscaped(yob));
					output.append(";");
					String genderString = "";
					// Only FEMALE and MALE get a German label; any other value writes an empty
					// cell.
					switch (a.getGender()) {
						case FEMALE:
							genderString = "weiblich";
							break;
						case MALE:
							genderString = "männlich";
							break;
						default:
							genderString = "";
							break;
					}
					output.append(CSVHelper.getCsvEscaped(genderString));
					output.append(";");
					String teamString = "";
					String clubString = "";
					String ageClassString = "";
					// Athletes without a team, club or age class get empty cells rather than being
					// left out.
					if (a.getTeam() != null) {
						teamString = a.getTeam().getName();
						if (a.getTeam().getBillingClub() != null) {
							clubString = a.getTeam().getBillingClub().getName();
						}
						if (a.getTeam().getAgeClass() != null) {
							ageClassString = a.getTeam().getAgeClass().getName();
						}
					}
					output.append(CSVHelper.getCsvEscaped(teamString));
					output.append(";");
					output.append(CSVHelper.getCsvEscaped(clubString));
					output.append(";");
					output.append(CSVHelper.getCsvEscaped(ageClassString));
					output.append("\r\n");
				}
				StreamingOutput stream = new StreamingOutput() {
					public void write(OutputStream os) throws IOException, WebApplicationException {
						// The byte order mark goes out before the content; scanCSV strips it again
						// from the first header when the file is uploaded.
						os.write(CSVHelper.BYTE_ORDER_MARK_UTF8);
						os.write(output.toString().getBytes(CSVHelper.CHARSET));
					}
				};

				String name = CommonMethods.replaceSpecialCharsForFileName("Startnummern");
				return Response.ok(stream).header("Content-Type", "application/csv")
						.header("Content-Disposition", "attachment; filename=\"" + name + ".csv\"").build();
			} finally {
            	WSClients.rollbackTransactionForCurrentThread();
        	}
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
	}

	/**
	 * Parses a CSV into one map per data line, from header label to value. The first line must
	 * hold the headers. Values are trimmed, and double quotes are removed from keys and values, so
	 * a quoted separator still splits. Because splitBy goes to String.split it is a regular
	 * expression, and trailing empty cells are dropped.
	 */
	public static List<Map<String, String>> scanCSV(final InputStream stream, String splitBy) throws IOException {
		List<Map<String, String>> csvMap = new ArrayList<Map<String, String>>();

		String line = "";
		try (BufferedReader br = new BufferedReader(new InputStreamReader(stream, CSVHelper.CHARSET))) {
			List<String> headings;
			line = br.readLine(); // assumption: first line are headers
			if (line.startsWith("\uFEFF")) {
				line = line.substring(1);
			}
			headings = new ArrayList<String>(Arrays.asList(line.split(splitBy)));
			// Sentinel heading for columns beyond the header count. Example: headers
			// "ID;Startnummer" with line "5;12;x;y" give {ID=5, Startnummer=12, ""=y}.
			headings.add(""); // surplus columns are stored under the empty key

			while ((line = br.readLine()) != null) {
				String[] items = line.split(splitBy);
				// list of lines, each mapping header label to value
				Map<String, String> lineMap = new HashMap<>();
				csvMap.add(lineMap);
				int i = 0;
				for (String item : items) {
					String key = headings.get(i).replaceAll("\"", "");
					lineMap.put(key, item.trim().replaceAll("\"", ""));
					// The index stops at the last heading, the empty sentinel, so every surplus
					// item goes to that key and the last one wins.
					if (i + 1 < headings.size()) {
						i++;
					}
				}
			}
		}
		return csvMap;
	}

	/**
	 * Orders athletes by team presence, billing club, age class and team name, with null before
	 * non-null at each level. Within one team the comparator returns 0, so List.sort, which is
	 * stable, keeps the order the service returned.
	 */
	private static class BibSortComparator implements Comparator<AthleteType> {
		@Override
		public int compare(AthleteType ath1, AthleteType ath2) {
			// Teamless athletes precede all others and are ordered among themselves only by name.
			int comp;
			// null values sort first
			if (ath1.getTeam() == null)
				if (ath2.getTeam() == null)
					return compareName(ath1, ath2);
				else
					return -1;
			else
				if (ath2.getTeam() == null)
					return 1;
			// Reached only when both teams exist; a missing billing club sorts first, and two
			// missing clubs fall through to age class.
			if (ath1.getTeam().getBillingClub() == null)
				if (ath2.getTeam().getBillingClub() == null)
					return compareAgeClass(ath1, ath2);
				else
					return -1;
			else
				if (ath2.getTeam().getBillingClub() == null)
					return 1;
			// now, we know billing clubs are non-null
			comp = ath1.getTeam().getBillingClub().getName()
					.compareTo(ath2.getTeam().getBillingClub().getName());
			// Club names compare by String.compareTo, which is case-sensitive and by UTF-16 code
			// units.
			if (comp == 0) // if billing clubs are the same...
				comp = compareAgeClass(ath1, ath2);
			return comp;
		}

		/**
		 * Called only when both teams exist and the billing clubs are both missing or of equal
		 * name.
		 */
		private int compareAgeClass(AthleteType ath1, AthleteType ath2) {
			int comp;
			// null values sort first
			if (ath1.getTeam().getAgeClass() == null)
				if (ath2.getTeam().getAgeClass() == null)
					return compareTeam(ath1, ath2);
				else
					return -1;
			else
				if (ath2.getTeam().getAgeClass() == null)
					return 1;
			// now, we know age classes are non-null
			comp = ath1.getTeam().getAgeClass().getName().compareTo(ath2.getTeam().getAgeClass().getName());
			// Age class names compare by String.compareTo, and ties fall through to the team name.
			if (comp == 0) // if age classes are the same...
				comp = compareTeam(ath1, ath2);
			return comp;
		}

		/**
		 * Team names alone decide; teams with equal names compare as 0 and keep their fetched
		 * relative order.
		 */
		private int compareTeam(AthleteType ath1, AthleteType ath2) {
			// we know teams are non-null
			return ath1.getTeam().getName().compareTo(ath2.getTeam().getName());
		}

		/**
		 * Used only for teamless athletes; surname decides first, given name breaks ties.
		 */
		private int compareName(AthleteType ath1, AthleteType ath2) {
			int comp = ath1.getName().getSurName().compareTo(ath2.getName().getSurName());
			if (comp == 0) // if surnames are the same...
				comp = ath1.getName().getGivenName().compareTo(ath2.getName().getGivenName());
			return comp;
		}
	}
}
