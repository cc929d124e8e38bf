/*
 * Offers one read-only REST call, GET /results/missing, which passes the optional result provider
 * ids to the data-retrieval port and returns its missing-result list as JSON. Any exception is
 * converted into an error response through ExceptionMapper.
 */
package de.daltalix.rest.services;

import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.MissingResultType;
import de.daltalix.rest.exceptions.ExceptionMapper;
import de.daltalix.rest.portal.generated.model.ErrorMessage;
import de.daltalix.ws.client.WSClients;

import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * An empty class path means the method's path is resolved from the application root.
 */
@Path("")
public class ValidityChecks {
    /**
     * Data-retrieval port used for the missing-result lookup.
     */
    private DataRetrievalPortType dr = WSClients.getDataRetrievalService();

    @GET
    @Path("/results/missing")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiResponses({
            @ApiResponse(responseCode="200", description="Payload",
                    content=@Content(mediaType= MediaType.APPLICATION_JSON,
                    array = @ArraySchema(schema = @Schema(implementation = MissingResultType.class)))),
            @ApiResponse(
                    description = "Errors",
                    content = @Content(mediaType = MediaType.APPLICATION_JSON,
                            schema = @Schema(implementation = ErrorMessage.class)
                    ))}
    )
    public Response getMissingResults(
            @QueryParam("resultProviderIds") List<Integer> resProvIds
            ) throws ApException {
        try {
            // Repeated resultProviderIds query parameters are collected into the list, and JAX-RS
            // supplies an empty list when none are given; the second argument is always null here.
            List<MissingResultType> missingResults = dr.getMissingResults(resProvIds, null);
            return Response.ok(missingResults).build();
        } catch(Exception e) {
            return ExceptionMapper.handleRestException(e);
        }
    }
}
