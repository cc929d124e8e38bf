/*
 * Serves a competition's schedule over JAX-RS REST endpoints. The endpoints read it grouped by
 * place, as an ordered list or grouped by configured WKA types, and they assign heats, store timed
 * schedule items or set the order of items. Every endpoint works through the two backend
 * web-service ports created in the constructor. Reads start a thread transaction with true and
 * always roll it back, so they persist nothing. Writes start it with false, commit on success, and
 * roll back and rethrow on any failure. The outer catch in every endpoint turns exceptions into an
 * error response through ExceptionMapper. The two write endpoints that store items first check the
 * competition's "ScheduleMode" UI info, and each accepts only one mode.
 */
package de.daltalix.rest.services;

import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.DisciplinType;
import de.daltalix.daltalix.junior.DisciplinePlaceScheduleType;
import de.daltalix.daltalix.junior.DisciplinePlaceType;
import de.daltalix.daltalix.junior.PlaceOfDisciplineType;
import de.daltalix.daltalix.junior.ScheduleItemInfoDataType;
import de.daltalix.daltalix.junior.ScheduleItemType;
import de.daltalix.daltalix.junior.SquadDisciplinePlaceType;
import de.daltalix.daltalix.junior.SquadType;
import de.daltalix.daltalix.junior.UiInfoKey;
import de.daltalix.daltalix.junior.UiInfoKeyValuePair;
import de.daltalix.businesslogic.CompetitionImportLogic;
import de.daltalix.rest.exceptions.APJRestException;
import de.daltalix.rest.exceptions.ExceptionMapper;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;
import de.daltalix.rest.services.classes.Discipline;
import de.daltalix.rest.services.classes.EnhancedDisciplinePlaceScheduleType;
import de.daltalix.rest.services.classes.EnhancedPlaceOfDisciplineType;
import de.daltalix.rest.services.classes.EnhancedScheduleItemType;
import de.daltalix.rest.services.classes.OrderedScheduleItem;
import de.daltalix.rest.services.classes.ScheduleEvent;
import de.daltalix.rest.services.classes.ScheduleIdItem;
import de.daltalix.rest.services.classes.SimpleScheduleEvent;
import de.daltalix.rest.services.classes.WKA;
import de.daltalix.rest.services.classes.WKAType;
import de.daltalix.rest.services.common.CommonMethods;
import de.daltalix.rest.services.data.results.WKATypesConfig.WKATypeConfig;
import de.daltalix.tools.ConfigProvider;
import de.daltalix.ws.client.WSClients;

import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Every path below is relative to this prefix, and each method binds competitionId to its compId
 * parameter.
 */
@Path("/competitions/{competitionId}/schedule")
public class Schedule {

	/**
	 * Read port, used for schedules, UI infos and possible discipline places.
	 */
	private DataRetrievalPortType dr;

	/**
	 * Write port, used for heat assignment and for storing schedule items.
	 */
	private CompetitionManagementPortType cm;

    /**
     * Fetches both ports for each resource instance, so the endpoints need no further setup before
     * use.
     */
    public Schedule() {
        dr = WSClients.getDataRetrievalService();
        cm = WSClients.getCompetitionManagementService();
    }

	/**
	 * Passes the given heat numbers for one place of discipline to the backend in a single
	 * committed call and answers 204 with no body.
	 */
	@PUT
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/placeOfDiscipline/{placeOfDisciplineId}")
	@ApiResponses(value = { @ApiResponse(responseCode = "204", description = "No payload"),
			@ApiResponse(description = "Errors", content = @Content(
					mediaType = MediaType.APPLICATION_JSON,
					schema = @Schema(implementation = de.daltalix.rest.portal.generated.model.ErrorMessage.class)) )})
	public Response assignHeatsForPlace(@PathParam("competitionId") int compId,
					@PathParam("placeOfDisciplineId") int placeOfDisciplineId, List<Integer> heatNumbers) throws ApException {
		try {
			WSClients.startTransactionForCurrentThread(false);
			try {
				// Each Integer is widened to BigInteger. A null list or a null element throws
				// here, which leads to a rollback and an error response.
				cm.assignHeatsToPlace(placeOfDisciplineId, heatNumbers.stream().map(heatNo -> BigInteger.valueOf(heatNo.intValue())).collect(Collectors.toList() ));
				WSClients.commitTransactionForCurrentThread();
				return Response.noContent().build();
			} catch (Exception e) {
				// Rolls back before rethrowing, so a failed write never leaves the thread's
				// transaction open. The outer catch then builds the response.
				WSClients.rollbackTransactionForCurrentThread();
				throw e;
			}
		} catch (Exception e) {
			// ExceptionMapper turns any exception into the HTTP error response, so callers get a
			// mapped error rather than a thrown exception.
			return ExceptionMapper.handleRestException(e);
		}
	}

	/**
	 * Returns one entry per discipline place, listing its schedule items. Each item holds its
	 * places of discipline, enriched with external discipline id, age-class colour index and
	 * participant info.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/places")
	@ApiResponses(value = { @ApiResponse(responseCode = "200", description = "Payload",
					content = @Content(mediaType = MediaType.APPLICATION_JSON,
							array = @ArraySchema(schema = @Schema(implementation = EnhancedDisciplinePlaceScheduleType.class)) )),
			@ApiResponse(description = "Errors", content = @Content(
					mediaType = MediaType.APPLICATION_JSON,
					schema = @Schema(implementation = de.daltalix.rest.portal.generated.model.ErrorMessage.class)) )})
	public Response getSchedulePlaceGrouped(@PathParam("competitionId") int compId)
						throws ApException {
		try {
			WSClients.startTransactionForCurrentThread(true);
			try {
				// Fetches every discipline-place schedule of the competition. The list of place
				// ids is null here, whereas putScheduleOrder passes a single id and no
				// competition.
				List<DisciplinePlaceScheduleType> disciplinePlaceSchedules = dr.getDisciplinePlaceSchedules(compId, null);
				Map<Integer, Discipline> ageClassDisciplines = CommonMethods.getAgeClassDisciplines(dr, compId, new ArrayList<>(), new ArrayList<>());
				// Colour indices are keyed by age class id and are read back in the second pass
				// below.
				Map<Integer, Integer> colorIndexMap = CommonMethods.generateAgeClassColors(disciplinePlaceSchedules);
				// The first pass collects distinct discipline ids, so a discipline scheduled in
				// several items yields only one lookup key.
				Set<Integer> discIds = new HashSet<>();
				for (DisciplinePlaceScheduleType disciplinePlaceSchedule : disciplinePlaceSchedules) {
					for (ScheduleItemType scheduleItem : disciplinePlaceSchedule.getScheduleItems()) {
						for (PlaceOfDisciplineType disc : scheduleItem.getDisciplinePlace()) {
							discIds.add(disc.getDiscipline().getDisciplinID());
						}
					}
				}
				// Builds one "Disciplin_External_Id" key per discipline, so that a single
				// getUiInfos call covers them all.
				List<UiInfoKey> keys = new ArrayList<>();
				for (Integer discId : discIds) {
					UiInfoKey key = new UiInfoKey();
					key.setAssotiatedId(discId);
					key.setKey("Disciplin_External_Id");
					keys.add(key );
				}
				List<UiInfoKeyValuePair> uiInfos = dr.getUiInfos(keys);

				// Maps associated discipline id to its external id. A discipline without a
				// returned pair gets null from this map below.
				Map<Integer, String> discExtIdMap = new HashMap<>();
				for (UiInfoKeyValuePair uiInfo : uiInfos) {
					discExtIdMap.put(uiInfo.getKey().getAssotiatedId(), uiInfo.getValue());
				}

				// The second pass rebuilds the schedule in the backend's order and wraps each
				// level in its Enhanced type.
				List<EnhancedDisciplinePlaceScheduleType> schedule = new ArrayList<>();
				for (DisciplinePlaceScheduleType disciplinePlaceSchedule: disciplinePlaceSchedules) {
					EnhancedDisciplinePlaceScheduleType place = new EnhancedDisciplinePlaceScheduleType(disciplinePlaceSchedule.getDisciplinePlace());
					for (ScheduleItemType scheduleItem : disciplinePlaceSchedule.getScheduleItems()) {
						EnhancedScheduleItemType enhancedScheduleItem = new EnhancedScheduleItemType(scheduleItem.getScheduleItemId());
						for (PlaceOfDisciplineType discPlace : scheduleItem.getDisciplinePlace()) {
							DisciplinType discipline = discPlace.getDiscipline();
							int disciplinID = discipline.getDisciplinID();
							EnhancedPlaceOfDisciplineType placeOfDisc = new EnhancedPlaceOfDisciplineType(
									discPlace.getId(),
									discPlace.getAgeClassName(),
									discExtIdMap.get(disciplinID),
									discipline);
							placeOfDisc.setColorIndex(colorIndexMap.get(discipline.getAgeClassID()));
							// Participant info is looked up by discipline id, while the colour on
							// the previous line is looked up by age class id.
							placeOfDisc.setParticipantInfo(ageClassDisciplines.get(disciplinID).getParticipantInfo());
							enhancedScheduleItem.getDisciplinePlaces().add( placeOfDisc );
						}
						place.getScheduleItems().add( enhancedScheduleItem );
					}
					schedule.add(place);
				}
				return Response.status(Status.OK).entity(schedule).build();
			} finally {
				// Runs after the response has been built, so the read transaction is discarded on
				// success as well as on failure.
				WSClients.rollbackTransactionForCurrentThread();
			}
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
	}

	/**
	 * Serves the base schedule path and returns the ordered schedule that CommonMethods builds
	 * from configured WKA types.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@ApiResponses(value = { @ApiResponse(responseCode = "200", description = "Payload",
					content = @Content(mediaType = MediaType.APPLICATION_JSON,
							array = @ArraySchema(schema = @Schema(implementation = OrderedScheduleItem.class)) )),
			@ApiResponse(description = "Errors", content = @Content(
					mediaType = MediaType.APPLICATION_JSON,
					schema = @Schema(implementation = de.daltalix.rest.portal.generated.model.ErrorMessage.class)) )})
	public Response getSchedule(@PathParam("competitionId") int compId,
								@QueryParam("checkMissingResults") Boolean checkMissingResults) throws ApException {
		try {
			// An absent checkMissingResults query parameter means false.
			if (checkMissingResults == null) {
				checkMissingResults = false;
			}
			WSClients.startTransactionForCurrentThread(true);
			try {
				// Builds one WKAType per configured type, keyed by config id, with id, name and
				// colour set through setWKATypeProperties.
				HashMap<String, WKAType> wkaTypes = new HashMap<>();
				for (WKATypeConfig wkaTypeConfig : ConfigProvider.getWKATypesConfig().getWkaTypes()) {
					WKAType wkaType = new WKAType();
					setWKATypeProperties(wkaTypeConfig, wkaTypeConfig.getId(), wkaType);
					wkaTypes.put(wkaTypeConfig.getId(), wkaType);
				}
				List<OrderedScheduleItem> schedule = CommonMethods.getDisciplineSchedule(compId, wkaTypes, dr, checkMissingResults);
				return Response.status(Status.OK).entity(schedule).build();
			} finally {
				WSClients.rollbackTransactionForCurrentThread();
			}
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
	}

	/**
	 * Groups the competition's discipline places by type id. Each place becomes a WKA, and each of
	 * its schedule items becomes a ScheduleEvent, optionally restricted to one age class. Types
	 * come out in configuration order.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/types")
	@ApiResponses(value = { @ApiResponse(responseCode = "200", description = "Payload",
					content = @Content(mediaType = MediaType.APPLICATION_JSON,
							array = @ArraySchema(schema = @Schema(implementation = WKAType.class)) )),
			@ApiResponse(description = "Errors", content = @Content(
					mediaType = MediaType.APPLICATION_JSON,
					schema = @Schema(implementation = de.daltalix.rest.portal.generated.model.ErrorMessage.class)) )})
	public Response getScheduleForWKATypes(@PathParam("competitionId") int compId,
								@QueryParam("ageClassFilter") Integer ageClassFilter) throws ApException {
		try {
			List<DisciplinePlaceScheduleType> disciplinePlaceSchedules = dr.getDisciplinePlaceSchedules(compId, null);
			Map<Integer, Discipline> ageClassDisciplines = CommonMethods.getAgeClassDisciplines(dr, compId, new ArrayList<>(), new ArrayList<>());
			Map<String, WKAType> wkaIdMap = new HashMap<>();
			Map<Integer, Integer> colorIndexMap = CommonMethods.generateAgeClassColors(disciplinePlaceSchedules);
			// Creates a type's WKAType the first time a place of that type id appears, and then
			// adds every later place of that type to it.
			for (DisciplinePlaceScheduleType dps: disciplinePlaceSchedules) {
				String typeId = dps.getDisciplinePlace().getTypeId();
				WKAType wkaType = wkaIdMap.get(typeId);
				if (wkaType == null) {
					wkaType = new WKAType();
					wkaIdMap.put(typeId, wkaType);
				}
				WKA wka = new WKA();
				wka.setName(dps.getDisciplinePlace().getName());
				BigInteger indexInType = dps.getDisciplinePlace().getIndexInType();
				// A place without an index leaves the WKA index unset, so the sort in
				// setWKATypeProperties puts it last.
				if (indexInType != null) {
					wka.setIndex(indexInType.intValue());
				}
				wkaType.getWkas().add(wka);
				for (ScheduleItemType si : dps.getScheduleItems()) {
					ScheduleEvent scheduleEvent = new ScheduleEvent();
					// Start is always converted from the item's time, but the end is set only when
					// a planned end exists.
					scheduleEvent.setStart(si.getTime().toGregorianCalendar().getTime());
					XMLGregorianCalendar plannedEnd = si.getPlannedEnd();
					if (plannedEnd != null) {
						scheduleEvent.setEnd(plannedEnd.toGregorianCalendar().getTime());
					}
					// Starts as filtered and flips on the first discipline place that passes the
					// age-class filter. With no filter, any item with at least one place passes.
					boolean filtered = true;
					for (PlaceOfDisciplineType discPlace : si.getDisciplinePlace()) {
						Integer ageClassID = discPlace.getDiscipline().getAgeClassID();
						if (ageClassFilter == null || ageClassFilter.equals(ageClassID)) {
							filtered = false;
							// When several places pass, the later ones overwrite colour, title,
							// discipline id and participant info, while their place indices
							// accumulate in the event's wkas.
							scheduleEvent.setColorIndex(colorIndexMap.get(ageClassID));
							scheduleEvent.setTitle(discPlace.getDiscipline().getFullName());
							int disciplinID = discPlace.getDiscipline().getDisciplinID();
							scheduleEvent.setDisciplineId(disciplinID);
							scheduleEvent.setParticipantInfo(ageClassDisciplines.get(disciplinID).getParticipantInfo());
							BigInteger indexInType2 = discPlace.getPlace().getIndexInType();
							if (indexInType2 != null) {
								scheduleEvent.getWkas().add(indexInType2.intValue());
							}
						}
					}
					// Keeps the event only if some place passed the filter and no equal event is
					// already stored for this type. This relies on ScheduleEvent equality to merge
					// an item that is reached through several places of the same type.
					if ( !wkaType.getEvents().contains(scheduleEvent) &&  !filtered) {
						wkaType.getEvents().add(scheduleEvent);
					}
				}
			}
			// Walks the configured types, so the output follows configuration order. Type ids seen
			// in schedules but absent from the config are dropped, and so are configured types
			// that have no places.
			List<WKAType> wkaTypes = new ArrayList<>();
			for (WKATypeConfig wkaTypeConfig : ConfigProvider.getWKATypesConfig().getWkaTypes()) {
				String id = wkaTypeConfig.getId();
				WKAType type = wkaIdMap.get(id);
				if (type != null) {
					setWKATypeProperties(wkaTypeConfig, id, type);
					wkaTypes.add(type);
				}
			}
			return Response.status(Status.OK).entity(wkaTypes).build();
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
	}

	/**
	 * Copies id, name and colour from the configuration and sorts the type's WKAs by index,
	 * ascending, with unset indices last. Indices 3, unset and 1 become 1, 3, unset.
	 * Collections.sort is stable, so WKAs without an index keep their relative order.
	 */
	private void setWKATypeProperties(WKATypeConfig wkaTypeConfig, String id, WKAType type) {
		type.setId(id);
		type.setName(wkaTypeConfig.getName());
		type.setColor(wkaTypeConfig.getColor());
		Collections.sort(type.getWkas(), (th, oth) -> {
			if (th.getIndex() == null) {
				if (oth.getIndex() == null) {
					return 0;
				} else {
					return 1;
				}
			} else if (oth.getIndex() == null) {
				return -1;
			} else {
				return th.getIndex().compareTo(oth.getIndex());
			}
		});
	}

	/**
	 * Stores one timed schedule item for the WKAs of one type. It is allowed only when the
	 * competition's ScheduleMode is "PlacesAndTime".
	 */
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Path("/types/{typeId}")
	@ApiResponses(value = { @ApiResponse(responseCode = "204", description = "No payload"),
			@ApiResponse(description = "Errors", content = @Content(
					mediaType = MediaType.APPLICATION_JSON,
					schema = @Schema(implementation = de.daltalix.rest.portal.generated.model.ErrorMessage.class)) )})
	public Response setScheduleEvent(@PathParam("competitionId") int compId,
									 @PathParam("typeId") String typeId,
									 SimpleScheduleEvent scheduleEvent) throws ApException {
		try {

			WSClients.startTransactionForCurrentThread(false);
			try {

				// check if the schedule is orderedOnly -> no usage of this method

				if (! "PlacesAndTime".equals(dr.getUiInfo( "ScheduleMode", compId))) {
					throw new APJRestException(400, "ScheduleItemReqOnOrderedSchedule", "Interner Fehler: Es wurde versucht Zeitplaneintr\u00e4ge auf einem geordneten Zeitplan festzulegen");
				}

				// find DisciplinePlaces that match the request

				Set<Integer> disciplinePlaceIds = new HashSet<>();
				// Picks every place of discipline whose place has the path's type id, whose place
				// index is in the event's wkas and whose discipline is the event's discipline. A
				// place without an index counts as index 0, so wkas [0, 2] would match it.
				for (SquadDisciplinePlaceType possibleSquadDisciplinePlaces : dr.getPossibleDisciplinePlaces(compId, null)) {
					for (PlaceOfDisciplineType possibleDisciplinePlaces : possibleSquadDisciplinePlaces.getDisciplinePlaces()) {
						DisciplinePlaceType disciplinePlace = possibleDisciplinePlaces.getPlace();
						if (typeId.equals(disciplinePlace.getTypeId())) {
							BigInteger indexInType = disciplinePlace.getIndexInType();
							int index = 0;
							if (indexInType != null) index = indexInType.intValue();
							if (scheduleEvent.getWkas().contains(index) && scheduleEvent.getDisciplineId() == possibleDisciplinePlaces.getDiscipline().getDisciplinID()) {
								disciplinePlaceIds.add(possibleDisciplinePlaces.getId());
							}
						}
					}
				}

				// Rejects with 400 when nothing matched, so no item is stored without places.
				if (disciplinePlaceIds.isEmpty()) {
					throw new APJRestException(400, "ScheduleItemEmpty", "Interner Fehler: Es wurde versucht einen Zeitplaneintrag ohne Wettkampfanlagen zu speichern");
				}

				ScheduleItemInfoDataType scheduleItemInfo = new ScheduleItemInfoDataType();
				// Start and end go through GregorianCalendar into XMLGregorianCalendar values for
				// the backend item info.
				GregorianCalendar start = new GregorianCalendar();
				start.setTime( scheduleEvent.getStart());
				scheduleItemInfo.setTime( DatatypeFactory.newInstance().newXMLGregorianCalendar(start));

				GregorianCalendar end = new GregorianCalendar();
				end.setTime( scheduleEvent.getEnd());
				scheduleItemInfo.setPlannedEnd( DatatypeFactory.newInstance().newXMLGregorianCalendar(end));

				// Stores the item with no squad id, attached to all matched places of discipline
				// at once.
				cm.setScheduleItem(scheduleItemInfo, null, new ArrayList<>(disciplinePlaceIds));
				WSClients.commitTransactionForCurrentThread();
				return Response.status(Status.NO_CONTENT).build();
			} catch (Exception e) {
				WSClients.rollbackTransactionForCurrentThread();
				throw e;
			}
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
	}

	/**
	 * Sets the order of one discipline place's schedule items. Position in the request list
	 * becomes ascending time. It is allowed only when the competition's ScheduleMode is
	 * "OrderOnly".
	 */
	@PUT
	@Consumes(MediaType.APPLICATION_JSON)
	@Path("/{disciplinePlaceId}/order")
	@ApiResponses(value = { @ApiResponse(responseCode = "204", description = "No payload"),
			@ApiResponse(description = "Errors", content = @Content(
					mediaType = MediaType.APPLICATION_JSON,
					schema = @Schema(implementation = de.daltalix.rest.portal.generated.model.ErrorMessage.class)) )})
	public Response putScheduleOrder(@PathParam("competitionId") int compId,
									 @PathParam("disciplinePlaceId") int disciplinePlaceId,
									 List<ScheduleIdItem> scheduleItemsOrder,
									 @QueryParam("ignorePrinted") Boolean ignorePrinted,
									 @HeaderParam("Password") String password) throws ApException {
		try {

			WSClients.startTransactionForCurrentThread(false);
			try {

				// check if the schedule is orderedOnly -> if not, reject

				if (! "OrderOnly".equals(dr.getUiInfo( "ScheduleMode", compId))) {
					throw new APJRestException(400, "OrderReqOnNotOrderedSchedule", "Interner Fehler: Es wurde versucht eine Ordnung auf einem nicht geordneten Zeitplan festzulegen");
				}

				// read old ItemList

				List<DisciplinePlaceScheduleType> scheduleItems = dr.getDisciplinePlaceSchedules(null, Collections.singletonList(disciplinePlaceId));

				if (scheduleItems.isEmpty()) {
					throw new APJRestException(400, "DPNotFound", "Interner Fehler: DisciplinePlace-Id nicht gefunden, aber keinen Backend-Fehler erhalten");
				}

				// Only one place id was requested, so the first entry is that place's schedule.
				DisciplinePlaceScheduleType dpItem = scheduleItems.get(0);

				// check printed state of disciplines
				Map<Integer,ScheduleItemType> oldItems = new HashMap<>();

				// The schedule counts as printed if any discipline of any existing item has its
				// participants locked.
				boolean alreadyPrinted = false;
				for (ScheduleItemType si : dpItem.getScheduleItems()) {
					oldItems.put(si.getScheduleItemId(), si );
					for(PlaceOfDisciplineType place: si.getDisciplinePlace())
					if (place.getDiscipline().isParticipantsLocked()){
						alreadyPrinted = true;
					}
				}

				// check ignorePrinted flag

				if (alreadyPrinted) {
					// Printed schedules need ignorePrinted set to true, which a null value does
					// not give, together with a competition password that
					// Competitions.isPasswordValid accepts.
					if (ignorePrinted == null || !ignorePrinted) {
						throw new APJRestException(KnownWebClientExceptions.SCHEDULE_CHANGE_PRINTED);
					} else {
						if (! Competitions.isPasswordValid(dr, compId, password)) {
							throw new APJRestException(KnownWebClientExceptions.INVALID_PASSWORD);
						}
					}
				}

				XMLGregorianCalendar scheduleOrderBaseTime = CompetitionImportLogic.getScheduleOrderBaseTime();

				// The base time is advanced by ORDER_SCHEDULE_STEP before each item, so the first
				// item gets base plus one step and the third gets base plus three steps. List
				// order thus becomes time order.
				for (ScheduleIdItem newScheduleItem : scheduleItemsOrder) {
					scheduleOrderBaseTime.add(CompetitionImportLogic.ORDER_SCHEDULE_STEP);
					// Remove rather than get means an id that appears twice reuses the existing
					// item only the first time, and later occurrences create new items. Existing
					// items that are not listed are left untouched by this method.
					ScheduleItemType scheduleItemInfo = oldItems.remove(newScheduleItem.getScheduleItemId());
					if (scheduleItemInfo == null) {
						scheduleItemInfo = new ScheduleItemType();
						scheduleItemInfo.setSquad(null);
					}

					// Keeps the squad of a reused item. New items are stored without a squad.
					Integer squadId = null;
					SquadType squad = scheduleItemInfo.getSquad();
					if (squad != null) {
						squadId = squad.getSquadID();
					}
					scheduleItemInfo.setTime( scheduleOrderBaseTime);
					// Each item is stored with its new time and the discipline place map ids given
					// in the request.
					cm.setScheduleItem(scheduleItemInfo, squadId, newScheduleItem.getDisciplinePlaceMapIds());
				}

				WSClients.commitTransactionForCurrentThread();
				return Response.status(Status.NO_CONTENT).build();
			} catch (Exception e) {
				WSClients.rollbackTransactionForCurrentThread();
				throw e;
			}
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
	}
}
