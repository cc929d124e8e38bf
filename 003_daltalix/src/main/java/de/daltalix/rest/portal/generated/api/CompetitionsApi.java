/*
 * Declares the JAX-RS contract for reading the results of one competition: a GET with a numeric
 * path id, answered as JSON by whichever class implements the interface. The Swagger annotations
 * only document the 200 Results and 500 ErrorMessage outcomes.
 */
package de.daltalix.rest.portal.generated.api;

import de.daltalix.rest.portal.generated.model.ErrorMessage;
import de.daltalix.rest.portal.generated.model.Results;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

@Path("/competitions/{competitionId}/results")
@Api(description = "the competitions API")
public interface CompetitionsApi  {

    /**
     * The method returns a raw Response, so the implementation alone picks the status and entity;
     * the annotations do not enforce either.
     */
    @GET
    @Produces({ "application/json" })
    @ApiOperation(value = "", notes = "", tags={  })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Returns result objects for all \"wettkaempfe\"", response = Results.class),
        
        @ApiResponse(code = 500, message = "Technical Error", response = ErrorMessage.class) })
    public Response competitionsCompetitionIdResultsGet(@PathParam("competitionId") Integer competitionId);
}
