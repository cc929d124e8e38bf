/*
 * Builds the portal upload payload of team results for one age class and works out whether it was
 * already uploaded. generateExportForAgeClass turns each row of a result table ranked by teamRank
 * into a Mannschaftsergebnis, appends teams without a row as disqualified, then hashes the payload
 * with generateHashForObject. That hash is compared with the one stored in UI info under
 * PORTAL_UPLOAD_STATUS_UIINFO_KEY to pick the upload status.
 */
package de.daltalix.businesslogic;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.daltalix.daltalix.junior.AgeClassType;
import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.AssignedResultType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.ResultValueType;
import de.daltalix.daltalix.junior.TeamType;
import de.daltalix.rest.exceptions.APJRestException;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;
import de.daltalix.rest.portal.generated.model.Ergebnisse;
import de.daltalix.rest.portal.generated.model.Mannschaftsergebnis;
import de.daltalix.rest.portal.generated.model.UploadStatus;
import de.daltalix.rest.portal.generated.model.WettkampfErgebnis;
import de.daltalix.rest.services.data.results.TeamResultTable;
import de.daltalix.rest.services.data.results.TeamResultTableRow;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ResultExportLogic {

	/**
	 * UI info key whose stored value is compared against the freshly computed payload hash for an
	 * age class.
	 */
	public static final String PORTAL_UPLOAD_STATUS_UIINFO_KEY = "PORTAL_UPLOAD_HASH";
	
	final private static ObjectMapper objectMapper = new ObjectMapper();
    
	/**
	 * Returns null when the result table has no rows; otherwise a result whose hash and upload
	 * status reflect the current payload.
	 */
	public static WettkampfErgebnis generateExportForAgeClass(final DataRetrievalPortType dr, final AgeClassType ageClass, 
			final Integer competitionId) 
					throws JsonProcessingException , NoSuchAlgorithmException, ApException, APJRestException {
		WettkampfErgebnis wkResult = new WettkampfErgebnis();
		
		wkResult.setId(CompetitionImportLogic.parseJTFOId(ageClass.getExternalCompetitionSystemId()));
		wkResult.setInternalId(ageClass.getAgeClassID());
		wkResult.setName(ageClass.getName());
		wkResult.setWarningResultProviderIds("");
		
		List<TeamResultTableRow> sortedTable;
		try {
			sortedTable = TeamResultTable
					.createTeamResultTable(dr, ageClass.getAgeClassID(), competitionId, true)
					.sort("teamRank");
		} catch (APJRestException e) {
			// Only the result-table-warnings error is tolerated: the table is rebuilt with the
			// flag set to false and the exception message is kept in warningResultProviderIds; any
			// other error propagates.
			if (KnownWebClientExceptions.RESULT_TABLE_WARNINGS.getId().toString().equals(e.getErrorId())) {
				sortedTable = TeamResultTable.createTeamResultTable(dr, ageClass.getAgeClassID(), competitionId, false).sort("teamRank");
				wkResult.setWarningResultProviderIds(e.getMessage());
			} else {
				throw e; 
			}
		}
		
		
		Ergebnisse uploadObject = new Ergebnisse();
		uploadObject.setErgebnisse(new ArrayList<>());
		// An empty table yields null even if the age class has teams, so no all-disqualified
		// export is produced.
		if (sortedTable.isEmpty()) {
			return null;
		}
		
		// Starts with every team of the age class; teams met in the table are removed below,
		// leaving those with no result row.
		Map<Integer, TeamType> unusedTeamIds = new HashMap<>();
		dr.getTeams(null, ageClass.getAgeClassID(), null, null).stream().forEach(team -> {
			unusedTeamIds.put(team.getTeamID(), team);
		});
		
		for (TeamResultTableRow resultRow : sortedTable) {
			TeamType team = resultRow.getAbstractAthlete().getTeam();
			unusedTeamIds.remove(team.getTeamID());
			Mannschaftsergebnis result = generateMannschaftsResult$(team);
			// Teams without an external id are left out of the upload.
			if (result == null) {
				continue;
			}
			
			AssignedResultType teamRank = resultRow.getResult("teamRank");
			// Only a rank-type value counts as a placement; a missing teamRank or any other value
			// type marks the team disqualified.
			if (teamRank != null && ResultValueType.RANK.equals(teamRank.getType())) {
				result.setPlatzierung(teamRank.getRank());
				result.setDisqualifiziert(false);
			} else {
				result.setDisqualifiziert(true);
			}
			
			AssignedResultType teamResult = resultRow.getResult("teamResult");
			if (teamResult != null) {
				// Locale.ROOT keeps a dot as decimal separator: a distance of 123.4 m becomes
				// "123" and a time of 12.5 s becomes "12.50". Other value types leave the team
				// performance unset.
				switch (teamResult.getType()) {
				case DISTANCE:
					result.setMannschaftsleistung(String.format(Locale.ROOT, "%.0f",teamResult.getDistanceInMeter()));
					break;
				case TIME:
					result.setMannschaftsleistung(String.format(Locale.ROOT, "%.2f",teamResult.getTimeInSeconds()));
					break;
				}
			}
			uploadObject.getErgebnisse().add(result);
		}
		
		// Teams with no row in the table are reported as disqualified, without placement or
		// performance.
		for (TeamType unusedteam : unusedTeamIds.values()) {
			Mannschaftsergebnis result = generateMannschaftsResult$(unusedteam);
			if (result == null) {
				continue;
			}
			result.setDisqualifiziert(true);
			uploadObject.getErgebnisse().add(result);
		}
		
		wkResult.setUploadObject(uploadObject);
		
		final String hash = generateHashForObject(uploadObject);
		wkResult.setHashvalue(hash);
		
		// A null or empty stored hash means NOT_UPLOADED_YET, an equal hash UPLOAD_COMPLETE, and
		// any other value UPLOAD_OUTDATED.
		final String uploadStatusUiInfo = dr.getUiInfo(PORTAL_UPLOAD_STATUS_UIINFO_KEY, ageClass.getAgeClassID());
		UploadStatus uploadStatus = UploadStatus.NOT_UPLOADED_YET;
		if (uploadStatusUiInfo != null && ! "".equals(uploadStatusUiInfo)) {
			if (uploadStatusUiInfo.equals(hash)) {
				uploadStatus = UploadStatus.UPLOAD_COMPLETE;
			} else {
				uploadStatus = UploadStatus.UPLOAD_OUTDATED;
			}
		}
		wkResult.setUploadStatus(uploadStatus);
		return wkResult;
	}

	/**
	 * Creates a result carrying only the team's parsed external id, or null when the team has
	 * none, which both callers treat as skip.
	 */
	private static Mannschaftsergebnis generateMannschaftsResult$(final TeamType team) throws APJRestException {
		final String externalCompetitionSystemId = team.getExternalCompetitionSystemId();
		if (externalCompetitionSystemId == null) {
			return null;
		}
		Mannschaftsergebnis result = new Mannschaftsergebnis();
		result.setMannschaftsId(CompetitionImportLogic.parseJTFOId(externalCompetitionSystemId));
		return result;
	}

	/**
	 * Hashes the UTF-8 bytes of the object's JSON with SHA-256 and returns the 32-byte digest
	 * Base64-encoded, a 44-character string.
	 */
	private static String generateHashForObject(final Object uploadObject) throws JsonProcessingException, NoSuchAlgorithmException {
		final MessageDigest digest = MessageDigest.getInstance("SHA-256");
		final byte[] hash = digest.digest(
		  objectMapper.writeValueAsString(uploadObject).getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(hash);
	}
	
}
