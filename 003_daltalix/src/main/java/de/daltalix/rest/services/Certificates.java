/*
 * Builds PDF team certificates. createCertificates ranks the teams of one age class and makes one
 * page per team, showing place and result. createBlancCertificates makes one page per team across
 * all age classes of a competition, with place and result left blank. Both methods read their data
 * inside a thread-bound transaction that is rolled back in a finally block. They then fill shared
 * competition properties from generateCompProperties, copy them for each page, and hand the pages
 * to DocumentGenerator inside a StreamingOutput. When there are no teams, two sample pages flagged
 * "musterurkunde" are produced instead.
 */
package de.daltalix.rest.services;

import de.daltalix.daltalix.junior.AgeClassType;
import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.ClubShortType;
import de.daltalix.daltalix.junior.CompetitionType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.TeamType;
import de.daltalix.daltalix.junior.UiInfoKey;
import de.daltalix.daltalix.junior.UiInfoKeyValuePair;
import de.daltalix.documents.DocumentGenerator;
import de.daltalix.documents.PrintPage;
import de.daltalix.mappings.Sportart;
import de.daltalix.rest.exceptions.APJRestException;
import de.daltalix.rest.exceptions.ExceptionMapper;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;
import de.daltalix.rest.portal.generated.model.ErrorMessage;
import de.daltalix.rest.services.data.CompetitionInfo;
import de.daltalix.rest.services.data.MetaData;
import de.daltalix.rest.services.data.results.ResultTable;
import de.daltalix.rest.services.data.results.TeamResultTable;
import de.daltalix.rest.services.data.results.TeamResultTableRow;
import de.daltalix.ws.client.WSClients;

import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.StreamingOutput;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Holder;

@Path("/certificates")
public class Certificates {
	
	/**
	 * Column key used both to sort the result table and to read each row's place.
	 */
	public static final String SPECIAL_MAPPING_TEAM_RANK = "teamRank";
	
	/**
	 * Column key for each row's team result, printed as "leistung".
	 */
	public static final String SPECIAL_MAPPING_TEAM_RESULT = "teamResult";

	private DataRetrievalPortType dr = WSClients.getDataRetrievalService();
	
	/**
	 * SimpleDateFormat is not thread-safe, so this shared instance is only used inside a
	 * synchronized block.
	 */
	private static final DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
	/**
	 * Non-breaking space, so blank certificates still get a non-empty value for place and result.
	 */
	private static final String SPACE_CHAR = "\u00a0";

	@GET
	@Path("/{ageClassId}/team")
	@ApiResponses(
			value = {
					@ApiResponse(responseCode = "200", description = "Payload", 
							content=@Content(mediaType="application/pdf"	)),
					@ApiResponse(description = "Errors", 
							content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class)))
			})
	public Response createCertificates(@PathParam("ageClassId") int ageClassId, @QueryParam("ignoreWarnings") Boolean ignoreWarnings) throws ApException {
		try {
			Holder<AgeClassType> ageClass = new Holder<>();
			Holder<CompetitionType> competition = new Holder<>();
			TeamResultTable table;
			List< TeamResultTableRow > sortedTable;
			List<PrintPage> pages = new ArrayList<>();
			// Only reads happen here, so the finally below rolls the transaction back on every
			// path instead of committing.
			WSClients.startTransactionForCurrentThread(true);
			List<UiInfoKeyValuePair> uiInfos;
			try {
				dr.getAgeClassInfo(ageClassId, null, null, ageClass, competition);
				UiInfoKey key = new UiInfoKey();
				// UI infos are looked up by the competition id from the age class lookup, not by
				// an id taken from the request.
				key.setAssotiatedId(competition.value.getID());
				uiInfos = dr.getUiInfos(Collections.singletonList(key));
				// The flag is inverted: when ignoreWarnings is absent or false, true is passed;
				// only ignoreWarnings=true passes false.
				table = TeamResultTable.createTeamResultTable(dr, ageClassId, competition.value.getID(), ignoreWarnings==null || !ignoreWarnings);
				// The order of sortedTable, by rank, becomes the page order of the document.
				sortedTable = table.sort(SPECIAL_MAPPING_TEAM_RANK);
			} finally {
				WSClients.rollbackTransactionForCurrentThread();
			}
			Properties properties = generateCompProperties(competition.value, uiInfos);
			properties.put("wkName", ageClass.value.getName());
			// With no ranked rows, sample pages are printed so the layout can still be checked.
			if(sortedTable.isEmpty()) {
				properties.put("musterurkunde", true);
				// Runs for i = 1 and 2. The odd pass, i = 1, gives "Mustergrundschule Musterdorf"
				// with place and result 1. The even pass, i = 2, gives "Musterschule Musterstadt"
				// with 2.
				for(int i=1;i<3;i++) {
					if(i%2==0)
						properties.put("schulName", "Musterschule Musterstadt");
					if(i%2==1)
						properties.put("schulName", "Mustergrundschule Musterdorf");
					properties.put("platz", i);
					properties.put("leistung", i);
					// Each page gets a clone because the same Properties object is overwritten on
					// the next pass; without the clone every page would show the last values.
					pages.add(new PrintPage((Properties) properties.clone()));
				}
			}
			else {
				properties.put("musterurkunde", false);
				for(TeamResultTableRow row : sortedTable) {
					// The school name is the billing club's name when one is set, otherwise the
					// team's own name.
					ClubShortType billingClub = row.getTeam().getBillingClub();
					if (billingClub != null)
						properties.put("schulName", billingClub.getName());
					else
						properties.put("schulName", row.getTeam().getName());
					// Place and result are rendered as text according to the table's type for each
					// column.
					properties.put("platz", ResultTable.renderResult(row.getResult(SPECIAL_MAPPING_TEAM_RANK), table.getResultTableType(SPECIAL_MAPPING_TEAM_RANK)));
					properties.put("leistung", ResultTable.renderResult(row.getResult(SPECIAL_MAPPING_TEAM_RESULT), table.getResultTableType(SPECIAL_MAPPING_TEAM_RESULT)));
					pages.add(new PrintPage((Properties) properties.clone()));
				}
			}
			DocumentGenerator docGenerator = new DocumentGenerator();
			// The PDF is only written when the container sends the response. That happens after
			// this method returns and after the transaction has ended, so the pages must already
			// hold all their data.
			StreamingOutput stream = new StreamingOutput() {
				@Override
				public void write(OutputStream os)
					throws IOException, WebApplicationException {
					docGenerator.generatePDF(os,"teamcertificate",pages);
				}
			};
			// The content type is set explicitly because the method has no @Produces annotation.
			return Response.ok(stream).header("Content-Type","application/pdf").build();
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
	}

	/**
	 * Collects competition-level template fields: sport name, final level, region, school year and
	 * date; metadata that is absent leaves its property unset.
	 */
	private Properties generateCompProperties(CompetitionType competition, List<UiInfoKeyValuePair> uiInfos) {
		Properties properties = new Properties();
		CompetitionInfo competitionInfo = new CompetitionInfo(competition, uiInfos);
		MetaData<?> meta = competitionInfo.getMeta("sportartId");
		if(meta!=null) {
			properties.put("sportartName", Sportart.map(meta.getValue().toString()));
		}
		meta = competitionInfo.getMeta("geoEbeneId");
		if(meta!=null) {
			Object value = meta.getValue();
			// Only the codes KR, RB and LA set "ebenenfinale"; any other string, or a non-string
			// value, leaves it out.
			if(value instanceof String)
				switch((String)value) {
				case "KR":
					properties.put("ebenenfinale", "Kreisfinale");
					break;
				case "RB":
					properties.put("ebenenfinale", "RB-Finale");
					break;
				case "LA":
					properties.put("ebenenfinale", "Landesfinale");
					break;
				}
		}
		meta = competitionInfo.getMeta("ebenenRegion");
		if(meta!=null) {
			Object value = meta.getValue();
			if(value instanceof String)
				properties.put("finalregion", value);
		}
		meta = competitionInfo.getMeta("saisonName");
		if(meta!=null) {
			properties.put("schuljahrName", meta.getValue());
		}
		XMLGregorianCalendar compDate = competitionInfo.getCompetition().getDate();
		// Synchronizing on the shared formatter keeps concurrent requests from corrupting its
		// internal calendar.
		synchronized (dateFormat) {
			properties.put("datum", dateFormat.format(compDate.toGregorianCalendar().getTime()));
		}
		return properties;
		
	}
	@GET
	@Path("{competitionId}/blanc")
	@ApiResponses(
			value = {
					@ApiResponse(responseCode = "200", description = "Payload",
							content=@Content(mediaType="application/pdf"	)),
					@ApiResponse(description = "Errors", 
							content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class)))
			})
	public Response createBlancCertificates(@PathParam("competitionId") int competitionId) throws ApException {
		try {
			List<PrintPage> pages = new ArrayList<>();
			Map<Integer, List<TeamType>> ageClassTeams = new HashMap<>();
			CompetitionType competition = null;
			List<Integer> sortedAgeClassIds = new ArrayList<>();
			WSClients.startTransactionForCurrentThread(true);
			List<UiInfoKeyValuePair> uiInfos;
			try {
				// The competition is found by scanning all competitions; an unknown id ends in
				// COMPETITION_NOT_FOUND.
				List<CompetitionType> competitions = dr.getCompetitions();
				for(CompetitionType comp : competitions)
					if(competitionId == comp.getID()) {
						competition = comp;
						break;
					}
				if(competition==null)
					throw new APJRestException(KnownWebClientExceptions.COMPETITION_NOT_FOUND);
				List<TeamType> teams = dr.getTeams(competitionId, null, null, null);
				// Groups teams by age class id. HashMap keeps no order, so sortedAgeClassIds
				// records each id when it is first seen.
				for(TeamType team : teams) {
					int ageClassID = team.getAgeClass().getAgeClassID();
					List<TeamType> teamList = ageClassTeams.get(ageClassID);
					if(teamList==null) {
						teamList = new ArrayList<>();
						ageClassTeams.put(ageClassID, teamList);
						sortedAgeClassIds.add(ageClassID);
					}
					teamList.add(team);
				}
				UiInfoKey key = new UiInfoKey();
				key.setAssotiatedId(competitionId);
				uiInfos = dr.getUiInfos(Collections.singletonList(key));
				
			} finally {
				WSClients.rollbackTransactionForCurrentThread();
			}
			Properties properties = generateCompProperties(competition, uiInfos);
			// Marks every page of this document as a blank certificate for the template.
			properties.put("blankoUrkunde", true);
			if(ageClassTeams.isEmpty()) {
				properties.put("musterurkunde", true);
				// Same two sample pages as in createCertificates, but "platz" is not set.
				for(int i=1;i<3;i++) {
					if(i%2==0)
						properties.put("schulName", "Musterschule Musterstadt");
					if(i%2==1)
						properties.put("schulName", "Mustergrundschule Musterdorf");
					properties.put("leistung", i);
					pages.add(new PrintPage((Properties) properties.clone()));
				}
			}
			else {
				properties.put("musterurkunde", false);
				// Follows first-appearance order from dr.getTeams: teams in classes 4, 2, 4 give
				// the two class 4 pages first, then the class 2 page.
				for(Integer ageClassId : sortedAgeClassIds)
					for(TeamType team : ageClassTeams.get(ageClassId)) {
						AgeClassType ageClass = team.getAgeClass();
						// wkName is set per team because one document spans several age classes.
						properties.put("wkName", ageClass.getName());
						ClubShortType billingClub = team.getBillingClub();
						if (billingClub != null)
							properties.put("schulName", billingClub.getName());
						else
							properties.put("schulName", team.getName());
						// Place and result stay blank so they can be filled in by hand.
						properties.put("platz", SPACE_CHAR);
						properties.put("leistung", SPACE_CHAR);
						pages.add(new PrintPage((Properties) properties.clone()));
					}
			}
			DocumentGenerator docGenerator = new DocumentGenerator();
			StreamingOutput stream = new StreamingOutput() {
				@Override
				public void write(OutputStream os)
					throws IOException, WebApplicationException {
					docGenerator.generatePDF(os,"teamcertificate",pages);
				}
			};
			return Response.ok(stream).header("Content-Type","application/pdf").build();
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
	}
}
