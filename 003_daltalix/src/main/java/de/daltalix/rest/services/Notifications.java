/*
 * Forwards a client notification request posted as JSON to the UI-store web service and returns
 * the service's result as the response body.
 */
package de.daltalix.rest.services;

import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.UiStorePortType;
import de.daltalix.rest.exceptions.ExceptionMapper;
import de.daltalix.rest.portal.generated.model.ErrorMessage;
import de.daltalix.rest.services.classes.NotificationRequest;
import de.daltalix.ws.client.WSClients;

import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

@Path("/notifications")
public class Notifications {

	/**
	 * One UI-store client is shared by all instances, since it is static and created when the
	 * class loads.
	 */
	private static final UiStorePortType UIS = WSClients.getUiStoreService();

	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@ApiResponses(value = { @ApiResponse(responseCode = "200", description = "Payload", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = Boolean.class))),
			@ApiResponse(description = "Errors", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class))) })
	public Response notifyClient(NotificationRequest notificationRequest) throws ApException {
		try {
			// convert empty String to null
			String competitionId = notificationRequest.getCompetitionId();
			// Only an exactly empty string is mapped, so null stays null and whitespace passes
			// through as given.
			if ("".equals(competitionId)) {
				competitionId = null;
			}
			String contextId = notificationRequest.getContextId();
			if ("".equals(contextId)) {
				contextId = null;
			}

			// Session id, client type and abstract target pass through unchanged, and the service
			// takes contextId before competitionId. Any failure, including a null request body,
			// becomes an error response through ExceptionMapper.
			return Response.status(Status.OK).entity(UIS.notifySessionClient(notificationRequest.getSessionId(), notificationRequest.getClientType(), notificationRequest.getAbstractTarget(), contextId, competitionId)).build();
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
	}
}
