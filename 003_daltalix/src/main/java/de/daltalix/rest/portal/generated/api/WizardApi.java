/*
 * Declares the JAX-RS contract for posting a WizardImport as JSON to the wizard path. Per its own
 * description, it hands an event to the client for further editing in the wizard and answers with
 * a WizardImportResponse carrying a context id for the temporary import.
 */
package de.daltalix.rest.portal.generated.api;

import de.daltalix.rest.portal.generated.model.ErrorMessage;
import de.daltalix.rest.portal.generated.model.WizardImport;
import de.daltalix.rest.portal.generated.model.WizardImportResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import javax.validation.Valid;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

@Path("/wizard/jtfo/competitions")
@Api(description = "the wizard API")
public interface WizardApi  {

    @POST
    @Consumes({ "application/json" })
    @Produces({ "application/json" })
    @ApiOperation(value = "Übergibt eine Veranstaltung an den Client zur weiteren Bearbeitung im Wizard", notes = "", tags={  })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "returns contextId for temp import", response = WizardImportResponse.class),
        
        @ApiResponse(code = 400, message = "Wrong input format", response = Void.class),
        
        @ApiResponse(code = 500, message = "Technical Error", response = ErrorMessage.class) })
    public Response wizardJtfoCompetitionsPost( @Valid WizardImport wizardImport);
}
