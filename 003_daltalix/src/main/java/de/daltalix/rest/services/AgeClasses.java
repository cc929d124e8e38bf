/*
 * Exposes a competition's age classes over REST and lets clients store or clear an upload hash for
 * one age class. The list read goes straight to the data retrieval service. Both hash endpoints
 * follow the same steps: open a transaction on the current thread, check that the age class
 * belongs to the competition in the path, write through the competition management service, then
 * commit. Any failure rolls the transaction back. Every exception is turned into a Response by
 * ExceptionMapper instead of propagating.
 */
package de.daltalix.rest.services;

import de.daltalix.daltalix.junior.AgeClassType;
import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.CompetitionType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.rest.exceptions.APJRestException;
import de.daltalix.rest.exceptions.ExceptionMapper;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;
import de.daltalix.rest.portal.generated.model.ErrorMessage;
import de.daltalix.rest.services.classes.Hashobject;
import de.daltalix.ws.client.WSClients;

import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.xml.ws.Holder;

@Path("/competitions/{competitionId}/ageclasses")
public class AgeClasses {

	/**
	 * Service client fetched once when the resource instance is created; all reads here go through
	 * it.
	 */
	private DataRetrievalPortType dr = WSClients.getDataRetrievalService();

	/**
	 * Service client used only for the UI info writes made by the two hash endpoints.
	 */
	private CompetitionManagementPortType cm = WSClients.getCompetitionManagementService();
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@ApiResponses(
			value = {
					@ApiResponse(responseCode = "200", description = "Payload", 
							content=@Content(mediaType=MediaType.APPLICATION_JSON,
									array=@ArraySchema(schema = @Schema(implementation=AgeClassType.class)))),
					@ApiResponse(description = "Errors", 
							content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class)))
			})
	public Response getAgeClasses(@PathParam("competitionId") int compId) throws ApException {
		try {
			return Response.status(Response.Status.OK)
					.entity(dr.getAgeClasses(compId, null)).build();
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
	}
	
	
	
	@PUT
	@Path("/{ageClassId}/uploadedhash")
	@Consumes(MediaType.APPLICATION_JSON)
	@ApiResponses(
			value = {
					@ApiResponse(responseCode = "204", description = "No payload"),
					@ApiResponse(description = "Errors", 
							content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class)))
			})
	public Response setUploadHash(@PathParam("competitionId") int compId, @PathParam("ageClassId") int ageClassId, Hashobject hash) throws ApException {
		try {
			Holder<AgeClassType> ageClass = new Holder<>();
			Holder<CompetitionType> competition = new Holder<>();
			// Opens a thread-bound transaction; the commit or rollback below must run on this same
			// thread to close it.
			WSClients.startTransactionForCurrentThread(false);
			try {
				// Fills both holders, but only the competition holder is checked afterwards.
				dr.getAgeClassInfo(ageClassId, null, null, ageClass, competition);
				// Stops edits through another competition's URL: age class 7 of competition 3,
				// requested under competition 5, fails here before anything is written.
				if(competition.value.getID()!=compId)
					throw new APJRestException(KnownWebClientExceptions.AGE_CLASS_NOT_FOUND_IN_COMPETITION);
				// Stores the hash as the UI info value "PORTAL_UPLOAD_HASH" attached to the age
				// class id.
				this.cm.setUiInfo("PORTAL_UPLOAD_HASH",hash.getHash() , ageClassId, false);
				WSClients.commitTransactionForCurrentThread();
			} catch(Exception e) {
				// Rolls back so the thread's transaction is not left open, then rethrows so the
				// outer catch builds the error response.
				WSClients.rollbackTransactionForCurrentThread();
				throw e;
			}
			return Response.status(Response.Status.NO_CONTENT)
					.build();
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
	}
	
	@DELETE
	@Path("/{ageClassId}/uploadedhash")
	@ApiResponses(
			value = {
					@ApiResponse(responseCode = "204", description = "No payload"),
					@ApiResponse(description = "Errors", 
							content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class)))
			})
	public Response deleteUploadHash(@PathParam("competitionId") int compId, @PathParam("ageClassId") int ageClassId) throws ApException {
		try {
			Holder<AgeClassType> ageClass = new Holder<>();
			Holder<CompetitionType> competition = new Holder<>();
			WSClients.startTransactionForCurrentThread(false);
			try {
				dr.getAgeClassInfo(ageClassId, null, null, ageClass, competition);
				// Same ownership check as in setUploadHash, so a hash can only be cleared through
				// the age class's own competition.
				if(competition.value.getID()!=compId)
					throw new APJRestException(KnownWebClientExceptions.AGE_CLASS_NOT_FOUND_IN_COMPETITION);
				// Clearing writes null under the same key; there is no separate delete call.
				this.cm.setUiInfo("PORTAL_UPLOAD_HASH",null , ageClassId, false);
				WSClients.commitTransactionForCurrentThread();
			} catch(Exception e) {
				WSClients.rollbackTransactionForCurrentThread();
				throw e;
			}
			return Response.status(Response.Status.NO_CONTENT)
					.build();
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
	}
}
