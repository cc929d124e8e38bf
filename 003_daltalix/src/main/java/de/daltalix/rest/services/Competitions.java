/*
 * Exposes competitions over REST by delegating to the data-retrieval and competition-management
 * web-service clients obtained from WSClients. The read endpoints open a thread-bound transaction
 * and roll it back in a finally block, so nothing they do is ever committed. The results endpoint
 * walks every age class of a competition, ranks its teams by "teamRank" and converts external ids
 * with parseJTFOId. It fingerprints each upload payload with generateHashForObject so it can be
 * compared with the hash stored under PORTAL_UPLOAD_STATUS_UIINFO_KEY. Every endpoint catches all
 * exceptions and turns them into a response through ExceptionMapper.
 */
package de.daltalix.rest.services;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.daltalix.daltalix.junior.AgeClassType;
import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.CompetitionInfoType;
import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.CompetitionType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.UiInfoKey;
import de.daltalix.rest.exceptions.APJRestException;
import de.daltalix.rest.exceptions.ExceptionMapper;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;
import de.daltalix.rest.portal.generated.api.CompetitionsApi;
import de.daltalix.rest.portal.generated.model.Ergebnisse;
import de.daltalix.rest.portal.generated.model.ErrorMessage;
import de.daltalix.rest.portal.generated.model.Mannschaftsergebnis;
import de.daltalix.rest.portal.generated.model.Results;
import de.daltalix.rest.portal.generated.model.UploadStatus;
import de.daltalix.rest.portal.generated.model.WettkampfErgebnis;
import de.daltalix.rest.services.data.CompetitionInfo;
import de.daltalix.rest.services.data.MetaData;
import de.daltalix.rest.services.data.MetaDataType;
import de.daltalix.rest.services.data.results.TeamResultTable;
import de.daltalix.rest.services.data.results.TeamResultTableRow;
import de.daltalix.ws.client.WSClients;

import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

@Path("/competitions")
public class Competitions implements CompetitionsApi {

	/**
	 * UiInfo key read per age class; its stored value is compared with the freshly computed
	 * payload hash to derive the upload status.
	 */
	public static final String PORTAL_UPLOAD_STATUS_UIINFO_KEY = "PORTAL_UPLOAD_HASH";

	/**
	 * UiInfo key, looked up by competition id in isPasswordValid, whose value is the competition
	 * password.
	 */
	public static final String PASSWORD_UIINFO_KEY = "Competition_Password";

	/**
	 * Web-service clients are fetched once per resource instance; all reads go through dr and
	 * creation goes through cm.
	 */
	private DataRetrievalPortType dr = WSClients.getDataRetrievalService();
	private CompetitionManagementPortType cm = WSClients.getCompetitionManagementService();
	/**
	 * Static mapper shared by all instances and used only to serialise upload payloads to JSON
	 * before hashing; identical payloads must serialise identically for the hash comparison to
	 * work.
	 */
	private static final ObjectMapper objectMapper = new ObjectMapper();

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@ApiResponses(value = { @ApiResponse(responseCode = "200", description = "Payload", content = @Content(mediaType = MediaType.APPLICATION_JSON, array = @ArraySchema(schema = @Schema(implementation = CompetitionType.class)))),
			@ApiResponse(description = "Errors", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class))) })
	public Response getCompetitions() throws ApException {
		try {
			// The backend's competition list becomes the JSON body unchanged.
			return Response.status(Status.OK).entity(dr.getCompetitions()).build();
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
	}

	@GET
	@Path("/{competitionId}/infos")
	@Produces(MediaType.APPLICATION_JSON)
	@ApiResponses(value = { @ApiResponse(responseCode = "200", description = "Payload", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = CompetitionInfo.class))),
			@ApiResponse(description = "Errors", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class))) })
	public Response getCompetitionInfos(@PathParam("competitionId") int compId) throws ApException {
		try {

			// searches all competitions for the requested id

			UiInfoKey key = new UiInfoKey();
			// The key carries only the competition id, so getUiInfos is asked for the UiInfos
			// associated with that id.
			key.setAssotiatedId(compId);

			// The transaction is opened before the lookup and rolled back in the finally below,
			// also when the loop returns early.
			WSClients.startTransactionForCurrentThread(false);
			try {
				for (CompetitionType competition : dr.getCompetitions()) {
					if (compId == competition.getID()) {
						// The first competition whose id matches wins, and its UiInfos are bundled
						// with it into a CompetitionInfo.
						return Response.status(Status.OK).entity(new CompetitionInfo(competition, dr.getUiInfos(Collections.singletonList(key)))).build();
					}
				}
			} finally {
				WSClients.rollbackTransactionForCurrentThread();
			}

			// Reached only when no competition matched, giving a 404 with an empty body.
			return Response.status(Status.NOT_FOUND).build();
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
	}

	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@ApiResponses(value = { @ApiResponse(responseCode = "200", description = "Payload", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = CompetitionType.class))),
			@ApiResponse(description = "Errors", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class))) })
	public Response createCompetition(CompetitionInfoType competitionInfo) throws ApException {
		try {

			// The competition returned by the management service becomes the response body.
			return Response.status(Status.OK).entity(cm.createCompetition(competitionInfo)).build();
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
	}

	@Override
	@GET
	@Path("/{competitionId}/results")
	@Produces(MediaType.APPLICATION_JSON)
	@ApiResponses(value = { @ApiResponse(responseCode = "200", description = "Payload", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = Results.class))),
			@ApiResponse(description = "Errors", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class))) })
	public Response competitionsCompetitionIdResultsGet(@PathParam("competitionId") Integer competitionId) {
		// Built before the transaction so the OK response at the end can return it; any exception
		// discards it and returns the mapped error instead.
		Results results = new Results();
		results.setWettkaempfe(new ArrayList<WettkampfErgebnis>());

		try {
			WSClients.startTransactionForCurrentThread(true);
			try {
				results.setCompId(competitionId.longValue());

				UiInfoKey key = new UiInfoKey();
				key.setAssotiatedId(competitionId);
				// No CompetitionType is needed here; the wrapper is built only to read the
				// competition's metadata from its UiInfos.
				CompetitionInfo competitionInfo = new CompetitionInfo(null, dr.getUiInfos(Collections.singletonList(key)));
				MetaData meta = competitionInfo.getMeta("JTFOEventId");
				// The external event id is copied only when the metadata exists and is typed
				// NN_INTEGER, and its value is then cast to Long; otherwise extCompId stays unset.
				if (meta != null && MetaDataType.NN_INTEGER.equals(meta.getType())) {
					results.setExtCompId((Long) meta.getValue());
				}

				// Each age class yields at most one WettkampfErgebnis; if parseJTFOId rejects an
				// age class's external id, the whole request fails.
				for (AgeClassType ageClass : dr.getAgeClasses(competitionId, null)) {
					WettkampfErgebnis wkResult = new WettkampfErgebnis();
					wkResult.setId(parseJTFOId(ageClass.getExternalCompetitionSystemId()));
					wkResult.setInternalId(ageClass.getAgeClassID());
					wkResult.setName(ageClass.getName());
					// Defaults to an empty string, so clients see no warnings unless the fallback
					// below fills in the exception message.
					wkResult.setWarningResultProviderIds("");
					List<TeamResultTableRow> sortedTable;
					try {
						// The first attempt passes true; an APJRestException with any error id
						// other than RESULT_TABLE_WARNINGS is rethrown and ends the whole request
						// through the outer catch.
						sortedTable = TeamResultTable.createTeamResultTable(dr, ageClass.getAgeClassID(), competitionId, true).sort("teamRank");
					} catch (APJRestException e) {
						if (KnownWebClientExceptions.RESULT_TABLE_WARNINGS.getId().toString().equals(e.getErrorId())) {
							// result warnings: rebuild the table and report the warning ids
							sortedTable = TeamResultTable.createTeamResultTable(dr, ageClass.getAgeClassID(), competitionId, false).sort("teamRank");
							wkResult.setWarningResultProviderIds(e.getMessage());
						} else {
							throw e;
						}
					}

					Ergebnisse uploadObject = new Ergebnisse();
					uploadObject.setErgebnisse(new ArrayList<>());

					// Age classes without any ranked rows are left out of the response entirely
					// rather than reported with an empty payload.
					if (sortedTable.isEmpty()) {
						continue;
					}

					for (TeamResultTableRow resultRow : sortedTable) {
						//dont send unassociated teams!
						String externalCompetitionSystemId = resultRow.getTeam().getExternalCompetitionSystemId();
						if (externalCompetitionSystemId == null) {
							continue;
						}
						Mannschaftsergebnis result = new Mannschaftsergebnis();
						result.setMannschaftsId(parseJTFOId(externalCompetitionSystemId));
						// The placement is the rank from the row's "teamRank" result, the same key
						// the table was sorted by; disqualification is always sent as false.
						result.setPlatzierung(resultRow.getResult("teamRank").getRank());
						result.setDisqualifiziert(false);
						uploadObject.getErgebnisse().add(result);
					}

					wkResult.setUploadObject(uploadObject);

					// The hash covers only the team result list, so any change in team ids or
					// ranks changes it and turns a complete status into an outdated one.
					String hash = generateHashForObject(uploadObject);
					wkResult.setHashvalue(hash);

					String uploadStatusUiInfo = dr.getUiInfo(PORTAL_UPLOAD_STATUS_UIINFO_KEY, ageClass.getAgeClassID());
					UploadStatus uploadStatus = UploadStatus.NOT_UPLOADED_YET;
					// A null or empty stored hash gives NOT_UPLOADED_YET, an equal hash gives
					// UPLOAD_COMPLETE, and any other stored value gives UPLOAD_OUTDATED.
					if (uploadStatusUiInfo != null && !"".equals(uploadStatusUiInfo)) {
						if (uploadStatusUiInfo.equals(hash)) {
							uploadStatus = UploadStatus.UPLOAD_COMPLETE;
						} else {
							uploadStatus = UploadStatus.UPLOAD_OUTDATED;
						}
					}

					wkResult.setUploadStatus(uploadStatus);

					results.getWettkaempfe().add(wkResult);
				}

			} finally {
				WSClients.rollbackTransactionForCurrentThread();
			}
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
		// Reached only when no exception occurred, carrying every age class collected above.
		return Response.status(Status.OK).entity(results).build();
	}

	/**
	 * Prüft das Passwort gegen die UiInfo {@value #PASSWORD_UIINFO_KEY} der Veranstaltung; ohne gesetztes Passwort ist jedes gültig.
	 */
	public static boolean isPasswordValid(DataRetrievalPortType dr, int compId, String password) throws ApException {
		String stored = dr.getUiInfo(PASSWORD_UIINFO_KEY, compId);
		// A null or empty stored password lets any input pass, including null; otherwise the
		// comparison is exact and case-sensitive, so a null password fails.
		return stored == null || stored.isEmpty() || stored.equals(password);
	}

	/**
	 * Computes SHA-256 over the UTF-8 bytes of the Jackson JSON form and Base64-encodes it, so the
	 * 32-byte digest becomes a 44-character string, which is the form compared with the stored
	 * UiInfo.
	 */
	private String generateHashForObject(Object uploadObject) throws JsonProcessingException, NoSuchAlgorithmException {
		final MessageDigest digest = MessageDigest.getInstance("SHA-256");
		final byte[] hash = digest.digest(objectMapper.writeValueAsString(uploadObject).getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(hash);
	}

	/**
	 * Strips a leading "JTFO_" and parses element [1] of the split as a long: "JTFO_123" gives
	 * 123, "456" gives 456, and "JTFO_12JTFO_3" gives 12. Null, a bare "JTFO_" or non-numeric text
	 * such as "JTFO_abc" all throw inside the try, and each is rethrown as INVALID_EXT_ID_FORMAT.
	 */
	private Long parseJTFOId(String externalCompetitionSystemId) throws APJRestException {
		try {
			String id = externalCompetitionSystemId;
			if (externalCompetitionSystemId.startsWith("JTFO_")) {
				id = externalCompetitionSystemId.split("JTFO_")[1];
			}
			return Long.parseLong(id);
		} catch (Exception e) {
			e.printStackTrace();
			throw new APJRestException(KnownWebClientExceptions.INVALID_EXT_ID_FORMAT);
		}
	}
}
