/*
 * Serves the result lists of one competition over REST. It produces single and team lists as PDFs,
 * per-team grouped lists as one PDF, as a zip of PDFs or as a nested upload zip, the print hashes
 * of team lists, and two endpoints that record or clear a printed state. Every read endpoint opens
 * a transaction for the current thread, builds a PrintContext through ParticipantsListsContext
 * with the data retrieval client, and rolls back in a finally block before any body bytes are
 * written. PDF bytes are produced only when JAX-RS later calls the StreamingOutput, so that code
 * works from the prepared context alone. The two PUT endpoints write through the competition
 * management client, commit at the end and roll back on any failure.
 */
package de.daltalix.rest.services;

import com.fasterxml.jackson.databind.ObjectMapper;

import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.UiInfoKey;
import de.daltalix.documents.DocumentGenerator;
import de.daltalix.documents.ParticipantsListsContext;
import de.daltalix.documents.PrintContext;
import de.daltalix.documents.PrintPage;
import de.daltalix.documents.helper.NonClosingStream;
import de.daltalix.rest.exceptions.ExceptionMapper;
import de.daltalix.rest.portal.generated.model.ErrorMessage;
import de.daltalix.rest.services.classes.PrintHashes;
import de.daltalix.rest.services.classes.PrintState;
import de.daltalix.rest.services.common.CommonMethods;
import de.daltalix.rest.services.data.CompetitionInfo;
import de.daltalix.rest.services.data.MetaData;
import de.daltalix.ws.client.WSClients;

import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.core.StreamingOutput;

/**
 * Resource under one competition; the competitionId path parameter is passed to every preparation
 * call and, in the upload package, also selects the UiInfos that are read.
 */
@Path("/competitions/{competitionId}/results")
public class Results
{
  /**
   * UiInfo key under which markTeamResultsPrinted stores a serialized PrintState per id and
   * markTeamResultsUnprinted stores null; it is public, so it is visible outside this class.
   */
  public static final String UIINFO_PRINTED_TEAM_RESULTLIST = "PRINTED_TEAM_RESULTLIST";

  /**
   * Response header that carries the JSON form of the PrintHashes the team list PDF was built
   * from.
   */
  private static final String HEADER_PRINT_HASHES = "print-id-hashes";
  /**
   * Read-side client used by every list endpoint; cm is used only by the two PUT endpoints.
   */
  private DataRetrievalPortType                             dr;
  private CompetitionManagementPortType                     cm;

  /**
   * Each new resource instance fetches its own pair of client references from WSClients.
   */
  public Results()
  {
    super();
    this.dr = WSClients.getDataRetrievalService();
    this.cm = WSClients.getCompetitionManagementService();
  }

  /**
   * GET /competitions/{id}/results of {@link Competitions}: this class's longer root path wins the JAX-RS class match
   */
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  public Response getResults(@PathParam("competitionId") Integer compId)
  {
    return new Competitions().competitionsCompetitionIdResultsGet(compId);
  }

  @GET
  @Path("/lists/single")
  @ApiResponses(value = {
      @ApiResponse(responseCode = "200", description = "Payload", content = @Content(mediaType = "application/pdf")),
      @ApiResponse(description = "Errors", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class))) })
  public Response createSingleResultLists(
      @PathParam("competitionId") int compId,
      @QueryParam("ignoreWarnings") Boolean ignoreWarnings,
      @QueryParam("discId") List<Integer> disciplineIds,
      @QueryParam("ageClassId") List<Integer> ageClassIds)
      throws ApException
  {
    try
    {
      // The transaction is bound to the current thread and, in every read endpoint, ends in the
      // rollback of the finally block, since these endpoints store nothing.
      WSClients.startTransactionForCurrentThread(true);
      try
      {
        // Returns both the context to print and its PrintHashes; the single list ignores the
        // hashes and passes false as the last flag, where the team list passes true.
        Entry<PrintContext, PrintHashes> printContext = new ParticipantsListsContext(dr)
            .prepareContextForResultPrint(compId, ignoreWarnings, disciplineIds, ageClassIds, false);

        DocumentGenerator docGenerator = new DocumentGenerator();
        // write runs only after this method has returned and the finally block has rolled back, so
        // it must rely on printContext alone and not call dr; exceptions thrown inside it also
        // bypass the catch below.
        StreamingOutput stream = new StreamingOutput()
        {
          @Override
          public void write(OutputStream os) throws IOException, WebApplicationException
          {
            docGenerator.generatePDF(os, "singleresultlist", printContext.getKey());
          }
        };
        
        // The content type is set by hand because this method declares no @Produces.
        return Response.ok(stream).header(HttpHeaders.CONTENT_TYPE, "application/pdf").build();
      }
      finally
      {
        WSClients.rollbackTransactionForCurrentThread();
      }
    }
    catch (Exception e)
    {
      // A failure in the transaction start or the preparation becomes an error response here, with
      // the ErrorMessage body named in @ApiResponses.
      return ExceptionMapper.handleRestException(e);
    }
  }

  @GET
  @Path("/lists/team")
  @ApiResponses(value = {
      @ApiResponse(responseCode = "200", description = "Payload", content = @Content(mediaType = "application/pdf")),
      @ApiResponse(description = "Errors", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class))) })
  public Response createTeamResultLists(
      @PathParam("competitionId") int compId,
      @QueryParam("ignoreWarnings") Boolean ignoreWarnings,
      @QueryParam("discId") List<Integer> disciplineIds,
      @QueryParam("ageClassId") List<Integer> ageClassIds)
      throws ApException
  {
    try
    {
      WSClients.startTransactionForCurrentThread(true);
      try
      {
        // Same preparation as the single list but with true as the last flag; the PrintHashes
        // returned alongside are sent back in a header.
        Entry<PrintContext, PrintHashes> printContext = new ParticipantsListsContext(dr)
            .prepareContextForResultPrint(compId, ignoreWarnings, disciplineIds, ageClassIds, true);

        DocumentGenerator docGenerator = new DocumentGenerator();
        StreamingOutput stream = new StreamingOutput()
        {
          @Override
          public void write(OutputStream os) throws IOException, WebApplicationException
          {
            docGenerator.generatePDF(os, "teamresultlist", printContext.getKey());
          }
        };

        // The hashes are serialized with a fresh ObjectMapper before the body streams; PrintHashes
        // is also the body type that markTeamResultsPrinted accepts.
        return Response.ok(stream)
            .header(HttpHeaders.CONTENT_TYPE, "application/pdf")
            .header(HEADER_PRINT_HASHES, new ObjectMapper().writeValueAsString(printContext.getValue()))
            .build();
      }
      finally
      {
        WSClients.rollbackTransactionForCurrentThread();
      }
    }
    catch (Exception e)
    {
      return ExceptionMapper.handleRestException(e);
    }
  }

  @GET
  @Path("/lists/team/printhashes")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiResponses(value = {
      @ApiResponse(responseCode = "200", description = "Payload", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = PrintHashes.class))),
      @ApiResponse(description = "Errors", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class))) })
  public Response getTeamResultListPrintHash(
      @PathParam("competitionId") int compId,
      @QueryParam("discId") List<Integer> disciplineIds,
      @QueryParam("ageClassId") List<Integer> ageClassIds)
      throws ApException
  {
    try
    {
      WSClients.startTransactionForCurrentThread(true);
      try
      {
        // ignoreWarnings is fixed to true and the last flag matches the team list call; no PDF is
        // built, and only the hashes are returned as JSON.
        Entry<PrintContext, PrintHashes> printContext = new ParticipantsListsContext(dr)
            .prepareContextForResultPrint(compId, true, disciplineIds, ageClassIds, true);
        return Response.ok(printContext.getValue()).build();
      }
      finally
      {
        WSClients.rollbackTransactionForCurrentThread();
      }
    }
    catch (Exception e)
    {
      return ExceptionMapper.handleRestException(e);
    }
  }

  @GET
  @Path("/lists/teamgrouped")
  @Produces("application/pdf")
  @ApiResponses(value = {
      @ApiResponse(responseCode = "200", description = "Payload", content = @Content(mediaType = "application/pdf")),
      @ApiResponse(description = "Errors", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class))) })
  public Response createTeamGroupedResultLists(
      @PathParam("competitionId") int compId,
      @QueryParam("ignoreWarnings") Boolean ignoreWarnings,
      @QueryParam("discId") List<Integer> disciplineIds,
      @QueryParam("ageClassId") List<Integer> ageClassIds)
      throws ApException
  {
    try
    {
      WSClients.startTransactionForCurrentThread(true);
      try
      {
        // This preparation returns only a PrintContext; each of its pages lists its teams under
        // the "mannschaften" replacement key.
        PrintContext printContext = new ParticipantsListsContext(dr)
            .prepareContextForTeamResultPrint(compId, ignoreWarnings, disciplineIds, ageClassIds);

        StreamingOutput stream = new StreamingOutput()
        {
          @Override
          public void write(OutputStream os) throws IOException, WebApplicationException
          {
            // Each it.iteration call gets the template, the context and a page/team index pair.
            // For two pages with 2 and 3 teams, the calls run (0,0), (0,1), (1,0), (1,1), (1,2).
            DocumentGenerator.printPDFStream(os, (it) -> {
              int pageIndex = 0;
              for (PrintPage wk : printContext.getPages())
              {
                // Only the size of the team list is used here, so its element type is left open.
                List<?> teams = (List<?>)wk.getReplacements().get("mannschaften"); 
                for (int documentIndex = 0; documentIndex < teams.size(); documentIndex++)
                  it.iteration("teamgroupedresultlist", printContext, pageIndex, documentIndex);
                // pageIndex advances for every page, including one with no teams, so it stays
                // equal to the page's position in getPages().
                pageIndex++;
              }
            });
          }
        };
        return Response.ok(stream).header(HttpHeaders.CONTENT_TYPE, "application/pdf").build();
      }
      finally
      {
        WSClients.rollbackTransactionForCurrentThread();
      }
    }
    catch (Exception e)
    {
      return ExceptionMapper.handleRestException(e);
    }
  }

  @GET
  @Path("/lists/teamgrouped")
  @Produces("application/zip")
  @ApiResponses(value = {
      @ApiResponse(responseCode = "200", description = "Payload", content = @Content(mediaType = "application/zip")),
      @ApiResponse(description = "Errors", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class))) })
  public Response createTeamGroupedResultListsZip(
      @PathParam("competitionId") int compId,
      @QueryParam("ignoreWarnings") Boolean ignoreWarnings,
      @QueryParam("discId") List<Integer> disciplineIds,
      @QueryParam("ageClassId") List<Integer> ageClassIds)
      throws ApException
  {
    try
    {
      WSClients.startTransactionForCurrentThread(true);
      try
      {
        PrintContext printContext = new ParticipantsListsContext(dr)
            .prepareContextForTeamResultPrint(compId, ignoreWarnings, disciplineIds, ageClassIds);

        StreamingOutput stream = new StreamingOutput()
        {
          @Override
          public void write(OutputStream os) throws IOException, WebApplicationException
          {
            // try-with-resources closes the zip, which finishes the archive after all entries have
            // been written.
            try (ZipOutputStream zipStream = new ZipOutputStream(os))
            {
              // PDFs are written through this wrapper instead of zipStream itself; the zip is
              // closed once, by the try.
              NonClosingStream nonClosingStream = new NonClosingStream(zipStream);
              // Entry names already used in this archive, kept so that duplicates get a suffix.
              Set<String> entryNames = new HashSet<>();
              int pageIndex = 0;
              DocumentGenerator documentGenerator = new DocumentGenerator();
              for (PrintPage wk : printContext.getPages())
              {
                List<Properties> teams = (List<Properties>)wk.getReplacements().get("mannschaften"); 
                for (int documentIndex = 0; documentIndex < teams.size(); documentIndex++)                
                {
                  final String teamName = (String) teams.get(documentIndex).get("name");
                  final String wkName = (String)wk.getReplacements().get("wettkampfname");
                  
                  // Team name ("name") first, then competition name ("wettkampfname"), each passed
                  // through replaceSpecialCharsForFileName.
                  String baseName = CommonMethods.replaceSpecialCharsForFileName(teamName) + " - " + CommonMethods.replaceSpecialCharsForFileName(wkName);
                  String entryName = baseName + ".pdf";
                  // add returns false for a name already taken, so the loop tries numbered
                  // variants. A third "A - B" becomes "A - B (3).pdf" after "A - B.pdf" and "A - B
                  // (2).pdf".
                  for (int n = 2; !entryNames.add(entryName); n++)
                    entryName = baseName + " (" + n + ").pdf";
                  ZipEntry zipFile = new ZipEntry(entryName);
                  // putNextEntry closes the previous entry, so the PDF written next lands in this
                  // one.
                  zipStream.putNextEntry(zipFile);
                  
                  // pageIndex and documentIndex select the same team whose names built this
                  // entry's name.
                  documentGenerator.generatePDF(nonClosingStream, "teamgroupedresultlist", printContext, pageIndex, documentIndex);
                }
                pageIndex++;
              }
            }
          }
        };
        return Response.ok(stream).header(HttpHeaders.CONTENT_TYPE, "application/zip").build();
      }
      finally
      {
        WSClients.rollbackTransactionForCurrentThread();
      }
    }
    catch (Exception e)
    {
      return ExceptionMapper.handleRestException(e);
    }
  }

  @GET
  @Path("/lists/teamgrouped")
  @Produces(MediaType.APPLICATION_OCTET_STREAM)
  @ApiResponses(value = {
      @ApiResponse(responseCode = "200", description = "Payload", content = @Content(mediaType = "application/zip")),
      @ApiResponse(description = "Errors", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class))) })
  public Response createTeamGroupedResultListsUploadPackage(
      @PathParam("competitionId") int compId,
      @QueryParam("ignoreWarnings") Boolean ignoreWarnings,
      @QueryParam("discId") List<Integer> disciplineIds,
      @QueryParam("ageClassId") List<Integer> ageClassIds)
      throws ApException
  {
    try
    {
      WSClients.startTransactionForCurrentThread(true);
      try
      {
        PrintContext printContext = new ParticipantsListsContext(dr)
            .prepareContextForTeamResultPrint(compId, ignoreWarnings, disciplineIds, ageClassIds);

        // The key holds only the competition id; the UiInfos it returns feed a CompetitionInfo,
        // from which the JTFOEventId metadata is read.
        UiInfoKey key = new UiInfoKey();
        key.setAssotiatedId(compId);        
        CompetitionInfo competitionInfo = new CompetitionInfo(null, dr.getUiInfos(Collections.singletonList(key)));
        
        // Read before the body streams, while the transaction is still open; its value becomes the
        // top folder of every entry.
        final MetaData<Long> meta = competitionInfo.getMeta("JTFOEventId", Long.class);
        StreamingOutput stream = new StreamingOutput()
        {
          @Override
          public void write(OutputStream os) throws IOException, WebApplicationException
          {
            try (ZipOutputStream zipStream = new ZipOutputStream(os))
            {
              // Uses the highest deflate level, which spends more CPU for a smaller package.
              zipStream.setLevel(Deflater.BEST_COMPRESSION);
              
              NonClosingStream nonClosingStream = new NonClosingStream(zipStream);
              int pageIndex = 0;
              DocumentGenerator documentGenerator = new DocumentGenerator();
              for (PrintPage wk : printContext.getPages())
              {
                List<Properties> teams = (List<Properties>)wk.getReplacements().get("mannschaften"); 
                for (int documentIndex = 0; documentIndex < teams.size(); documentIndex++)                
                {
                  // The entry path is JTFOEventId value / teamExtId / competition name - team name
                  // .pdf, with the two names in the reverse order of the plain zip's entries.
                  // String.valueOf also accepts a teamExtId that is not a string.
                  final String veranstaltungsId = String.valueOf(meta.getValue());
                  final String mannschaftsId = String.valueOf(teams.get(documentIndex).get("teamExtId"));
                  final String teamName = (String)teams.get(documentIndex).get("name");
                  final String wkName = (String)wk.getReplacements().get("wettkampfname");
                  
                  ZipEntry zipFile = new ZipEntry(
                      veranstaltungsId + "/" + mannschaftsId + "/" + 
                      CommonMethods.replaceSpecialCharsForFileName(wkName) + " - " + CommonMethods.replaceSpecialCharsForFileName(teamName) + ".pdf");
                  zipStream.putNextEntry(zipFile);
                  
                  documentGenerator.generatePDF(nonClosingStream, "teamgroupedresultlist", printContext, pageIndex, documentIndex);
                }
                pageIndex++;
              }
            }
          }
        };
        // Declared as octet-stream to match @Produces, although the bytes form a zip archive.
        return Response.ok(stream).header(HttpHeaders.CONTENT_TYPE, MediaType.APPLICATION_OCTET_STREAM).build();
      }
      finally
      {
        WSClients.rollbackTransactionForCurrentThread();
      }
    }
    catch (Exception e)
    {
      return ExceptionMapper.handleRestException(e);
    }
  }

  @PUT
  @Path("/lists/team/markPrinted")
  @ApiResponses(value = {
      @ApiResponse(responseCode = "204", description = "No payload"),
      @ApiResponse(description = "Errors", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class))) })
  public Response markTeamResultsPrinted(@PathParam("competitionId") int compId, PrintHashes printHashes)
  {
    try
    {
      // Opened with false, unlike the read endpoints, and committed once after all ids are
      // written.
      WSClients.startTransactionForCurrentThread(false);
      try
      {
        // Writes one UiInfo per map entry. The map key is the id it is stored for, and the map
        // value is the hash, paired with the shared print date in a serialized PrintState. An
        // empty map commits with no writes.
        for (Entry<Integer, String> hashItem : printHashes.getIdHashMap().entrySet())
        {
          cm.setUiInfo(UIINFO_PRINTED_TEAM_RESULTLIST, new PrintState(printHashes.getPrintDate(), hashItem.getValue()).serialize(), hashItem.getKey(), false);
        }
        
        // The commit comes after the loop, so either every entry is stored or, on a failure, the
        // rollback below discards the ones already written.
        WSClients.commitTransactionForCurrentThread();
        return Response.status(Status.NO_CONTENT).build();
      }
      catch (Exception e)
      {
        // Rolled back and then rethrown, so the outer catch turns the failure into an error
        // response.
        WSClients.rollbackTransactionForCurrentThread();
        throw e;
      }
    }
    catch (Exception e)
    {
      return ExceptionMapper.handleRestException(e);
    }
  }
  
  @PUT
  @Path("/lists/team/markUnprinted")
  @ApiResponses(value = {
      @ApiResponse(responseCode = "204", description = "No payload"),
      @ApiResponse(description = "Errors", content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = ErrorMessage.class))) })
  public Response markTeamResultsUnprinted(@PathParam("competitionId") int compId, List<Integer> ids)
  {
    try
    {
      WSClients.startTransactionForCurrentThread(false);
      try
      {
        for (Integer id : ids)
        {
          // Writes null under the same key that markTeamResultsPrinted uses, for each given id.
          cm.setUiInfo(UIINFO_PRINTED_TEAM_RESULTLIST, null, id, false);
        }
        
        // Same single commit after the loop as markTeamResultsPrinted; an empty list commits with
        // no writes.
        WSClients.commitTransactionForCurrentThread();
        return Response.status(Status.NO_CONTENT).build();
      }
      catch (Exception e)
      {
        WSClients.rollbackTransactionForCurrentThread();
        throw e;
      }
    }
    catch (Exception e)
    {
      return ExceptionMapper.handleRestException(e);
    }
  }
}
