/*
 * Imports the participants of one competition from a JTFO 1.0 document posted as the request body,
 * handing it as text to the competition-management web service.
 */
package de.daltalix.rest.services;

import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.OverridePolicyType;
import de.daltalix.daltalix.junior.ParticipantsImportStreamFormatType;
import de.daltalix.rest.exceptions.APJRestException;
import de.daltalix.rest.exceptions.ExceptionMapper;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;
import de.daltalix.rest.portal.generated.model.ErrorMessage;
import de.daltalix.ws.client.WSClients;

import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("competitions/{competitionId}/participants")
public class Participants {

	/**
	 * The management client is fetched once per resource instance from WSClients.
	 */
	private CompetitionManagementPortType cm = WSClients.getCompetitionManagementService();

	@POST
	@Path("/jtfoimport")
	@Consumes(MediaType.APPLICATION_JSON)
	@ApiResponses(value = { @ApiResponse(responseCode = "204", description = "No payload"), @ApiResponse(description = "Errors", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class))) })
	public Response importJTFOParticipants(@PathParam("competitionId") int compId, @QueryParam("overridePolicy") OverridePolicyType overridePolicy, InputStream stream) throws ApException {
		try {
			try {
				// The whole body is read into memory and decoded as UTF-8 before the call;
				// overridePolicy comes from the query string and is null when that parameter is
				// absent.
				cm.importParticipants(compId, ParticipantsImportStreamFormatType.JTFO_1_0, new String(stream.readAllBytes(), Charset.forName("UTF-8")), overridePolicy);
				// On success the response is 204 with no body.
				return Response.noContent().build();
			} catch (IOException e) {
				// Read failures are wrapped as IMPORT_IO_ERROR; the inner try lets this wrapped
				// exception still reach the outer catch and ExceptionMapper.
				throw new APJRestException(KnownWebClientExceptions.IMPORT_IO_ERROR, e);
			}
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
	}
}
