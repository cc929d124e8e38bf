/*
 * Serves the backend version under /server/version by passing the program-info web service's
 * answer through as JSON, with any failure turned into an error response by ExceptionMapper.
 */
package de.daltalix.rest.services;

import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.programinfo.GetBackendVersionResponse1;
import de.daltalix.daltalix.programinfo.ProgrammInfoWebServicePortType;
import de.daltalix.rest.exceptions.ExceptionMapper;
import de.daltalix.rest.portal.generated.model.ErrorMessage;
import de.daltalix.ws.client.WSClients;

import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

@Path("/server")
public class ServerInfo {

	/**
	 * The program-info client is fetched once per resource instance from WSClients.
	 */
	private ProgrammInfoWebServicePortType pi = WSClients.getProgrammInfoWebService();

	@GET
	@Path("/version")
	@Produces(MediaType.APPLICATION_JSON)
	@ApiResponses(value = { @ApiResponse(responseCode = "200", description = "Payload", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = GetBackendVersionResponse1.class))),
			@ApiResponse(description = "Errors", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class))) })
	public Response getVersion() throws ApException {
		try {
			// The backend version response object becomes the body unchanged, and no transaction
			// is opened for this call.
			return Response.status(Status.OK).entity(pi.getBackendVersion()).build();
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
	}
}
