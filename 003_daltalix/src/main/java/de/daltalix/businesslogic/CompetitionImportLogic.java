/*
 * Imports a portal event (Veranstaltung) into an already created competition through the
 * competition-management and data-retrieval ports. The constructor indexes the configured
 * competition-facility (WKA) types by sport id and discipline type. addMetaData writes the event
 * details as UI infos. createCompetitions builds one age class per Wettkampf and one discipline
 * per discipline group, each from an XML template on the classpath, and wires result aggregator
 * trees and an overall evaluation from those templates. Its ImportedDiscipline list then feeds
 * createDefaultDisciplinePlaces and createDefaultSchedule; the schedule looks up the places
 * through the data port, so it expects them to exist already.
 */
package de.daltalix.businesslogic;

import com.fasterxml.jackson.core.exc.StreamReadException;
import com.fasterxml.jackson.databind.DatabindException;

import de.daltalix.daltalix.junior.AgeClassInfoType;
import de.daltalix.daltalix.junior.AgeClassType;
import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.AssignResultAggregatorWarningType;
import de.daltalix.daltalix.junior.CompetitionInfoType;
import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.CompetitionType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.DisciplinInfoType;
import de.daltalix.daltalix.junior.DisciplinType;
import de.daltalix.daltalix.junior.DisciplinePlaceInfoDataType;
import de.daltalix.daltalix.junior.DisciplinePlaceType;
import de.daltalix.daltalix.junior.GlobalParametersInfoType;
import de.daltalix.daltalix.junior.GlobalParametersType;
import de.daltalix.daltalix.junior.IntegerConstraints;
import de.daltalix.daltalix.junior.PlaceOfDisciplineType;
import de.daltalix.daltalix.junior.ResultAggregatorInstanceInfoType;
import de.daltalix.daltalix.junior.ResultAggregatorInstanceType;
import de.daltalix.daltalix.junior.ResultAssignmentType;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.daltalix.junior.ScheduleItemInfoDataType;
import de.daltalix.daltalix.junior.SquadAssignmentType;
import de.daltalix.daltalix.junior.SquadDisciplinePlaceType;
import de.daltalix.daltalix.junior.UiInfoKey;
import de.daltalix.daltalix.junior.UiInfoKeyValueIdPair;
import de.daltalix.daltalix.junior.UiInfoKeyValuePair;
import de.daltalix.businesslogic.classes.AggTreeImportResult;
import de.daltalix.businesslogic.classes.DisciplinePlaceInfo;
import de.daltalix.businesslogic.classes.RefLabelMapping;
import de.daltalix.rest.exceptions.APJRestException;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;
import de.daltalix.rest.exceptions.Languages;
import de.daltalix.rest.portal.generated.model.Disziplin;
import de.daltalix.rest.portal.generated.model.DisziplinGruppe;
import de.daltalix.rest.portal.generated.model.FieldFormat;
import de.daltalix.rest.portal.generated.model.Mannschaftsart;
import de.daltalix.rest.portal.generated.model.Ort;
import de.daltalix.rest.portal.generated.model.Person;
import de.daltalix.rest.portal.generated.model.Veranstaltung;
import de.daltalix.rest.portal.generated.model.Wettkampf;
import de.daltalix.rest.services.data.MetaData;
import de.daltalix.rest.services.data.MetaDataType;
import de.daltalix.rest.services.data.results.SpecialResultMapping;
import de.daltalix.rest.services.data.results.SpecialResultMappingConfig;
import de.daltalix.rest.services.data.results.WKATypesConfig;
import de.daltalix.templates.ConnectionsType;
import de.daltalix.templates.DisciplinTemplateType;
import de.daltalix.templates.ExternalConnectionsType;
import de.daltalix.templates.ParametersType;
import de.daltalix.templates.ResultFormatType;
import de.daltalix.templates.ResultTemplateType;
import de.daltalix.templates.ResultTypeType;
import de.daltalix.tools.ConfigProvider;
import de.daltalix.tools.HeightList;
import de.daltalix.tools.HeightListHelper;
import de.daltalix.tools.WKANamingTool;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Holder;

public class CompetitionImportLogic {
	/**
	 * Prepended by getTemplateName to every template resource name and special-result-mapping key,
	 * so sport "LEA" with suffix "_X" yields "JTFO2023_LEA_X".
	 */
	private static final String TEMPLATE_VERSION_PREFIX = "JTFO2023_";

	/**
	 * Suffix of the overall-evaluation template (.art file) and of its special-result-mapping key,
	 * used once per Wettkampf after all its disciplines exist.
	 */
	private static final String RESULT_TEMPLATE_NAME = "Gesamtwertung";
	/**
	 * UI info keys that createDisciplines stores against each newly created discipline ID.
	 */
	public static final String UI_INFO_DISCIPLINE_RESULT_TYPE = "Disciplin_ResultType";
	public static final String UI_INFO_DISCIPLINE_RESULT_FORMAT = "Disciplin_ResultFormat";
	public static final String UI_INFO_DISCIPLINE_TYPE = "Disciplin_Type";
	public static final String UI_INFO_DISCIPLINE_EXT_ID = "Disciplin_External_Id";
	public static final String UI_INFO_DISCIPLINE_ANNOTATION = "Disciplin_Annotation";
	public static final String UI_INFO_DISCIPLIN_HEIGHT_LIST = "Disciplin_HeightList";
	public static final String UI_INFO_DISCIPLINE_PRINT_ATTEMPTS = "Disciplin_PrintAttempts";

	/**
	 * UI info key holding the Wettkampf Kuerzel on each created age class.
	 */
	public static final String UI_INFO_AGECLASS_WETTKAMPFKLASSE = "AgeClass_Wettkampfklasse";

	/**
	 * Separator between a person's name and the parenthesised contact details in personToString.
	 */
	public static final String PERSON_NAME_SPLIT_STRING = " (";
	/**
	 * IDs under which addMetaData stores the event details as MetaData UI infos on the
	 * competition.
	 */
	public static final String SPORTART_ID = "sportartId";
	public static final String SQUAD_MODE = "squadMode";
	public static final String LEITUNG = "leitung";
	public static final String EBENEN_REGION = "ebenenRegion";
	public static final String GEO_EBENE_ID = "geoEbeneId";
	public static final String SAISON_ID = "saisonId";
	public static final String SAISON_NAME = "saisonName";
	public static final String JTFO_EVENT_ID = "JTFOEventId";
	public static final String COMPETITION_LOCATION = "CompetitionLocation";
	public static final String BEAUFTRAGTER = "beauftragter";

	/**
	 * Global parameter keys; createGlobalParams sets the first only for sport "SWI" and the second
	 * only for "LEA".
	 */
	public static final String GLOBALPARAM_PENALTY_SECS = "Strafsekunden";
	public static final String GLOBALPARAM_ELECTRONIC_TIMING = "Elektronische Zeitmessung";

	/**
	 * Event being imported and the target competition; comp.getID() addresses every call made to
	 * the ports.
	 */
	private Veranstaltung portalEvent;
	private CompetitionType comp;
	/**
	 * Sport id -> discipline type -> WKA type config, built once in the constructor and read by
	 * createDefaultDisciplinePlaces.
	 */
	private Map<String, Map<String, WKATypesConfig.WKATypeConfig>> wkaTypesConfigMap;
	/**
	 * UI info key and its two values recording how createDefaultSchedule laid out the schedule:
	 * order only (SWI) or places and times (LEA).
	 */
	public static final String UIINFO_SCHEDULE_MODE = "ScheduleMode";
	public static final String UIINFO_SCHEDULE_MODE_ORDER_ONLY = "OrderOnly";
	public static final String UIINFO_SCHEDULE_MODE_PLACES_AND_TIME = "PlacesAndTime";
	/**
	 * Set in the static block: ORDER_SCHEDULE_STEP is one minute, DEFAULT_SCHEDULE_DURATION thirty
	 * minutes.
	 */
	public static final Duration ORDER_SCHEDULE_STEP;
	public static final Duration DEFAULT_SCHEDULE_DURATION;

	static {
		// DatatypeFactory.newInstance throws a checked exception, so it is wrapped in a
		// RuntimeException; a failure here makes class initialisation fail.
		try {
			ORDER_SCHEDULE_STEP = DatatypeFactory.newInstance().newDuration(true, 0, 0, 0, 0, 1, 0);
			DEFAULT_SCHEDULE_DURATION = DatatypeFactory.newInstance().newDuration(true, 0, 0, 0, 0, 30, 0);
		} catch (DatatypeConfigurationException e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Record of one discipline created by createDisciplines: the service's discipline ID, the
	 * portal IDs of the discipline and its Wettkampf, the portal discipline type, and the group's
	 * position within its Wettkampf. The discipline place stays null until
	 * createDefaultDisciplinePlaces assigns one.
	 */
	public static class ImportedDiscipline {
		private int id;
		/**
		 * extCSId is the portal Disziplin id and wkextCSid the portal Wettkampf id.
		 */
		private long extCSId;
		private long wkextCSid;
		private String disciplineType;
		/**
		 * Zero-based index of the discipline group within its Wettkampf, also sent as the
		 * age-class sort index.
		 */
		private Integer sortWkIndex;
		private Integer discPlaceId;

		public ImportedDiscipline(int id, long extCSId, long wkextCSid, String disciplineType, Integer sortWkIndex) {
			this.id = id;
			this.extCSId = extCSId;
			this.wkextCSid = wkextCSid;
			this.disciplineType = disciplineType;
			this.sortWkIndex = sortWkIndex;
			this.discPlaceId = null;
		}

		public int getId() {
			return id;
		}

		public long getWkExtCSid() {
			return wkextCSid;
		}
		
		public long getExtCSId() {
			return extCSId;
		}
		
		public String getDisciplineType() {
			return disciplineType;
		}

		public Integer getSortWkIndex() {
			return sortWkIndex;
		}

		/**
		 * Called only by createDefaultDisciplinePlaces with the ID returned from
		 * createDisciplinePlace.
		 */
		public void setDisciplinePlace(int disciplinePlaceId) {
			discPlaceId = disciplinePlaceId;
		}

		public Integer getDiscPlaceId() {
			return discPlaceId;
		}
	}

	/**
	 * The declared Jackson and IO exceptions can only come from loading the WKA types
	 * configuration, the one I/O call here.
	 */
	public CompetitionImportLogic(Veranstaltung portalEvent, CompetitionType comp) throws StreamReadException,
			DatabindException, IOException {
		this.portalEvent = portalEvent;
		this.comp = comp;

		wkaTypesConfigMap = new HashMap<>();

		WKATypesConfig wkaTypesConfig = ConfigProvider.getWKATypesConfig();

		for (WKATypesConfig.WKATypeConfig wkaType : wkaTypesConfig.getWkaTypes()) {
			for (String sportart : wkaType.getSportArtIds()) {
				// Inner maps are created lazily, one per sport id met in the configuration.
				Map<String, WKATypesConfig.WKATypeConfig> config = wkaTypesConfigMap.get(sportart);
				if (config == null) {
					config = new HashMap<>();
					wkaTypesConfigMap.put(sportart, config);
				}

				// A WKA type is registered under every discipline type it lists; when two types
				// list the same sport and discipline type, the one read later replaces the earlier
				// through put.
				for (String discType : wkaType.getDisziplinTypen()) {
					config.put(discType, wkaType);
				}
			}
		}

	}
	

	/**
	 * Copies only the name and the event date; the date carries no time zone (see convertDate).
	 */
	public static CompetitionInfoType getCompetitionInfo(Veranstaltung event) throws DatatypeConfigurationException {
		CompetitionInfoType competitionInfo = new CompetitionInfoType();
		competitionInfo.setName(event.getName());

		competitionInfo.setDate(convertDate(event));

		return competitionInfo;
	}

	/**
	 * Each value is stored as mandatory; every field except location, region, Leitung and
	 * Beauftragter is also read-only. All are attached to the competition ID.
	 */
	public void addMetaData(CompetitionManagementPortType cm) throws ApException {

		addUiInfo(cm, COMPETITION_LOCATION, "Veranstaltungsort", mapLocation(portalEvent), true, false,
				MetaDataType.STRING);

		addUiInfo(cm, JTFO_EVENT_ID, "Veranstaltungsnummer", mapEventId(portalEvent), true, true,
				MetaDataType.NN_INTEGER);

		addUiInfo(cm, SAISON_NAME, "Saison", mapSeasonName(portalEvent), true, true,
				MetaDataType.STRING);

		addUiInfo(cm, SAISON_ID, "Saison-ID", mapSeasonId(portalEvent), true, true,
				MetaDataType.NN_INTEGER);

		addUiInfo(cm, SPORTART_ID, "Sportart-ID", mapSportArtId(portalEvent), true, true,
				MetaDataType.STRING);

		addUiInfo(cm, GEO_EBENE_ID, "GeoEbenen-ID", mapGeoEbeneId(portalEvent), true, true,
				MetaDataType.STRING);

		addUiInfo(cm, EBENEN_REGION, "Ebenenregion", mapEbenenRegion(portalEvent), true, false,
				MetaDataType.STRING);

		addUiInfo(cm, LEITUNG, "Leitung", mapLeitung(portalEvent), true, false,
				MetaDataType.STRING);

		addUiInfo(cm, BEAUFTRAGTER, "Beauftragter", mapBeauftragter(portalEvent), true, false,
				MetaDataType.STRING);

		// Squad mode always starts as false but stays editable, unlike the IDs above.
		addUiInfo(cm, SQUAD_MODE, "Riegenmodus", false, true, true, MetaDataType.BOOLEAN);
	}

	
	/**
	 * Only SWI and LEA get a global parameter, each with value 1.0 sent as a one-element list;
	 * other sports get none. Runs once per import, before any age class exists.
	 */
	private void createGlobalParams(CompetitionManagementPortType cm) throws ApException {
		// Global Parameters festlegen
		if ("SWI".equals(portalEvent.getSportartId())) {
			GlobalParametersInfoType penaltyInfo = new GlobalParametersInfoType();
			penaltyInfo.setKey(GLOBALPARAM_PENALTY_SECS);
			penaltyInfo.setValue(1.0); // 1 Strafsekunde pro verstossendem Versuch
			cm.setGlobalParameter(comp.getID(), Collections.singletonList(penaltyInfo));
		}
		if ("LEA".equals(portalEvent.getSportartId())) {
			GlobalParametersInfoType timingInfo = new GlobalParametersInfoType();
			timingInfo.setKey(GLOBALPARAM_ELECTRONIC_TIMING);
			timingInfo.setValue(1.0);
			cm.setGlobalParameter(comp.getID(), Collections.singletonList(timingInfo));
		}

	}
	/**
	 * MetaData builds the key and value strings; the last argument of setUiInfo is false here, as
	 * in every plain-text UI info this class writes.
	 */
	private <T> void addUiInfo(CompetitionManagementPortType cm, String id, String name, T value, boolean mandatory,
			boolean readonly, MetaDataType type) throws ApException {
		MetaData<T> data = new MetaData<T>(id, name, value, mandatory, readonly, type);
		cm.setUiInfo(data.getUIInfoKey(), data.getUIInfoValue(), comp.getID(), false);
	}

	/**
	 * Fails with 400 before touching the service when the event has no Wettkampf. A Wettkampf that
	 * is not MANNSCHAFTSMEHRKAMPF aborts the loop, leaving the age classes and disciplines of
	 * earlier Wettkaempfe already created.
	 */
	public List<ImportedDiscipline> createCompetitions(CompetitionManagementPortType cm, DataRetrievalPortType dr)
			throws APJRestException, ApException, JAXBException {

		List<ImportedDiscipline> discs = new ArrayList<>();

		// WKs f\u00fcr Veranstaltung anpassen
		List<Wettkampf> wettkaempfe = portalEvent.getWettkaempfe();
		if (wettkaempfe.isEmpty()) {
			throw new APJRestException(400, "adaptXML_NOCOMP",
					"Keine Wettk\u00e4mpfe in den Importdaten vorhanden");
		}
		createGlobalParams(cm);
		for (Wettkampf wk : wettkaempfe) {
			if (!Wettkampf.WettkampfModusEnum.MANNSCHAFTSMEHRKAMPF.equals(wk.getWettkampfModus())) {
					throw new APJRestException(KnownWebClientExceptions.NOT_SUPPORTED_MODE.getHttpStatusCode(),
							KnownWebClientExceptions.NOT_SUPPORTED_MODE.getId().toString(),
							KnownWebClientExceptions.NOT_SUPPORTED_MODE.getFormattedMsg(Languages.GERMAN, wk.getWettkampfModus().toString(), wk.getName()));
			}

			AgeClassInfoType ageClassInfo = new AgeClassInfoType();
			ageClassInfo.setName(wk.getName());
			ageClassInfo.setExternalCompetitionSystemId(mapExternalId(wk.getId()));
			ageClassInfo.setMaxDisciplinesPerParticipant(wk.getDisziplinenProTeilnehmer());
			// Mixed teams (GEM) need the same minimum of boys and girls; that shared number
			// becomes the per-gender minimum, e.g. 3 and 3 give 3, while 3 and 2 raise
			// DIFF_MF_NOT_SUPPORTED.
			if (Mannschaftsart.GEM.equals(wk.getMannschaftsart())) {
				if (wk.getTeilnehmerMixMinJungen()
						!= wk.getTeilnehmerMixMinMaedchen()) {
					throw new APJRestException(
							KnownWebClientExceptions.DIFF_MF_NOT_SUPPORTED.getHttpStatusCode(),
							KnownWebClientExceptions.DIFF_MF_NOT_SUPPORTED.getId().toString(),
							KnownWebClientExceptions.DIFF_MF_NOT_SUPPORTED.getFormattedMsg(Languages.GERMAN, wk.getWettkampfModus().toString(), wk.getName())
					);
				}
				ageClassInfo.setMinMembersPerGender(wk.getTeilnehmerMixMinJungen());
			}
			

			// The age class must exist first, because its ID is needed for the Kuerzel UI info and
			// for every discipline created below.
			AgeClassType newAgeClass = cm.createAgeClass(ageClassInfo, comp.getID());
			cm.setUiInfo(UI_INFO_AGECLASS_WETTKAMPFKLASSE, String.valueOf(wk.getKuerzel()),
					newAgeClass.getAgeClassID(), false);

			// The raw sport id is passed on; createDisciplines strips path characters itself only
			// for the discipline templates.
			discs.addAll(createDisciplines(cm, dr, wk, newAgeClass, portalEvent.getSportartId()));
		}

		return discs;
	}

	/**
	 * Decimal string of a portal ID; disciplines join two of them with ":", so Wettkampf 12 and
	 * Disziplin 345 give "12:345". A null id throws.
	 */
	public static String mapExternalId(Long id) {
		return id.toString();
	}

	/**
	 * Creates one discipline per discipline group, configured from a template, and hangs the
	 * template's aggregator tree onto it. The ref labels those trees expose are collected across
	 * all groups and finally joined by the overall-evaluation template for the age class. Global
	 * parameter keys are read once up front so importAggTree can tell which placeholders are
	 * already set.
	 */
	private List<ImportedDiscipline> createDisciplines(CompetitionManagementPortType cm, DataRetrievalPortType dr,
			Wettkampf wk, AgeClassType newAgeClass, String sportArtId) throws APJRestException, JAXBException, ApException {
		List<ImportedDiscipline> discs = new ArrayList<>();
		
		List<RefLabelMapping> refLabelIds = new ArrayList<>();
		
		Set<String> currentGlobalParameters = new HashSet<>();
		for (GlobalParametersType gp : dr.getGlobalParameters(comp.getID())) {
			currentGlobalParameters.add(gp.getKey());
		}
		Integer sortWkIndex = 0;
		List<DisziplinGruppe> disziplinGruppen = wk.getDisziplinGruppen();
		// A Wettkampf without groups, or a group without disciplines, aborts with 400.
		if (disziplinGruppen.isEmpty()) {
			throw new APJRestException(KnownWebClientExceptions.INVALID_COMP_CONFIG_NO_DISC.getHttpStatusCode(),
					KnownWebClientExceptions.INVALID_COMP_CONFIG_NO_DISC.getId().toString(),
					KnownWebClientExceptions.INVALID_COMP_CONFIG_NO_DISC.getFormattedMsg(Languages.GERMAN, wk.getName()));
		}
		for (DisziplinGruppe disziplinGruppe : disziplinGruppen) {
			List<Disziplin> disziplinen = disziplinGruppe.getDisziplinen();
			if (disziplinen.isEmpty()) {
				throw new APJRestException(KnownWebClientExceptions.INVALID_COMP_CONFIG_EMPTY_DISCGROUP.getHttpStatusCode(),
						KnownWebClientExceptions.INVALID_COMP_CONFIG_EMPTY_DISCGROUP.getId().toString(),
						KnownWebClientExceptions.INVALID_COMP_CONFIG_EMPTY_DISCGROUP.getFormattedMsg(Languages.GERMAN, wk.getName()));
			}
			// Only the group's first Disziplin is used; further entries in the group do not
			// produce disciplines here.
			Disziplin disc = disziplinen.get(0);

			String replacedDiscTypeString = replacePathChars(disc.getDisziplinTyp());
			// The short name also loses leading and trailing underscores, so "_800m_" becomes
			// "800m". "ball" is renamed to "ball_200g" before the template lookup.
			String replacedDiscString = replacePathChars(disc.getKuerzel()).replaceAll("^_+", "").replaceAll("_+$", "");
			if ("ball".equals(replacedDiscString)) {
				replacedDiscString = "ball_200g";
			}
			String replacedSportArtId = replacePathChars(portalEvent.getSportartId());
			DisciplinTemplateType template = loadDiscTemplate(replacedSportArtId, replacedDiscTypeString, replacedDiscString, wk.getMannschaftsart());

			// Create discipline
			DisciplinInfoType disciplinInfo = new DisciplinInfoType();
			disciplinInfo.setAgeClassID(newAgeClass.getAgeClassID());
			disciplinInfo.setName(disc.getName());

			// Heat size, assignment modes, attempts per row and team flag come from the template;
			// name, IDs, group size and result format come from the portal.
			disciplinInfo.setMaxParticipantsPerHeat(template.getDisciplinInfo().getMaxParticipantsPerHeat());

			disciplinInfo.setResultAssignment(convertResultAssignment(template.getDisciplinInfo().getResultAssignment()));
			disciplinInfo.setSquadAssignment(convertSquadAssignment(template.getDisciplinInfo().getSquadAssignment()));
			
			disciplinInfo.setExternalCompetitionSystemId(mapExternalId(wk.getId()) + ":" + mapExternalId(disc.getId()));
			disciplinInfo.setAgeClassSortIndex(sortWkIndex);
			disciplinInfo.setParticipantsPerStarter(disc.getGruppenGroesse());
			// The template's attempts count is both the row width and an exact min = max
			// constraint, e.g. 3 means every row holds exactly 3 results.
			Integer attempts = template.getDisciplinInfo().getResultTableType().getResultsPerRow();
			ResultTableType resultTable = new ResultTableType();
			resultTable.setResultsPerRow(attempts);
			resultTable.setTeam(template.getDisciplinInfo().getResultTableType().isTeam());
			// TIME and RANK rank lower values higher; DISTANCE and any other type do not.
			resultTable.setLowerValuesAreHigherRanked(convertResultTypeToRanking(template.getResultType()));
			resultTable.setResultUnitPattern(convertFieldFormat(disc.getErgebnisFormat()));
			disciplinInfo.setResultTableType(resultTable);
			disciplinInfo.setResultPerRowConstraint(createContraints(attempts, attempts)); 
			// Counted athletes give the minimum team size and starters the maximum, e.g. inWertung
			// 4 and Starter 6 give 4..6; both null yields no constraint.
			disciplinInfo.setTeamParticipantsConstraints(createContraints(disziplinGruppe.getInWertung(), disziplinGruppe.getStarter()));
			
			// For mixed teams, men and women share one constraint object derived from group size
			// and inWertung.
			if (Mannschaftsart.GEM.equals(wk.getMannschaftsart())) {
				disciplinInfo.setMaleParticipantsPerStarter(getGenderConstraint(disc.getGruppenGroesse(), disziplinGruppe.getInWertung(), template.getDisciplinInfo().getResultTableType().isTeam(), disc.getName(), wk.getName()));
				disciplinInfo.setFemaleParticipantsPerStarter(disciplinInfo.getMaleParticipantsPerStarter());
			}

			DisciplinType newDisc = cm.createDisciplin(disciplinInfo, comp.getID());
			discs.add(new ImportedDiscipline(newDisc.getDisciplinID(), disc.getId().longValue(), wk.getId().longValue(), disc.getDisziplinTyp(), sortWkIndex));

			// These UI infos let the discipline's result type, format, portal type, Kuerzel and
			// annotation be read back later by key.
			cm.setUiInfo(UI_INFO_DISCIPLINE_RESULT_TYPE, convertResultType(template.getResultType()),
					newDisc.getDisciplinID(), false);

			ResultFormatType resultFormat = template.getResultFormat();
			
			cm.setUiInfo(UI_INFO_DISCIPLINE_RESULT_FORMAT, convertResultFormat(resultFormat),
					newDisc.getDisciplinID(), false);

			cm.setUiInfo(UI_INFO_DISCIPLINE_TYPE, disc.getDisziplinTyp(), newDisc.getDisciplinID(), false);
			cm.setUiInfo(UI_INFO_DISCIPLINE_EXT_ID, disc.getKuerzel(), newDisc.getDisciplinID(), false);
			cm.setUiInfo(UI_INFO_DISCIPLINE_ANNOTATION, disziplinGruppe.getAnmerkung(), newDisc.getDisciplinID(), false);

			
			// Height lists apply only to the height format. A special list for the Wettkampf's
			// Kuerzel and team type replaces the template's list; if both are null, no UI info is
			// written.
			if (ResultFormatType.RF_HEIGHT.equals(resultFormat)) {
				String heightList = template.getHeightList();
				HeightList specialHeightList = HeightListHelper.specialHeightList(wk.getKuerzel(), wk.getMannschaftsart());
				if (specialHeightList != null) {
					heightList = HeightListHelper.getHeightList(specialHeightList);
				}
				if (heightList != null) {
					cm.setUiInfo(UI_INFO_DISCIPLIN_HEIGHT_LIST, heightList, newDisc.getDisciplinID(), false);
				}

			}
			
			// Written only when the template defines a print-attempt count.
			Integer printAttempts = template.getPrintAttempts();
			if (printAttempts != null) {
				cm.setUiInfo(UI_INFO_DISCIPLINE_PRINT_ATTEMPTS, String.valueOf(printAttempts), newDisc.getDisciplinID(), false);
			}

			// Ergebnisweiterleitungen + Ansichten an Disziplin anh\u00e4ngen
			Map<String, String> globalParameterMapping = getGlobalParameterMapping(cm, disziplinGruppe, wk); // ID => Wert

			// Template node ID -> created aggregator ID, shared across all output connections of
			// this template, so an output node already created under one connection is only
			// connected, not created again.
			Map<Integer, Integer> idMap = new HashMap<>();
			for (ConnectionsType conn : template.getOutputConnections().getOutputConnections()) {
				AggTreeImportResult importAggTree = importAggTree(cm, Collections.singletonList(newDisc.getDisciplinID()), conn,
						globalParameterMapping, idMap, template.getGlobalParameters().getParameters(), currentGlobalParameters);
				refLabelIds.addAll(importAggTree.getRefLabelIds());
			}

			// The raw-named lookups use the stripped sport id and names; idMap lets the mappings
			// translate template node IDs into created aggregator IDs.
			importSpecialResultMappings(cm, replacedSportArtId, null, replacedDiscTypeString, replacedDiscString,
					wk.getMannschaftsart(), newDisc.getDisciplinID(), idMap);

			sortWkIndex++;
		}
		
		// Runs once per Wettkampf after all groups, so every discipline's ref labels are known;
		// its mappings attach to the age class instead of a discipline.
		Map<Integer, Integer> idMap = createResultEvaluation(cm, refLabelIds, currentGlobalParameters, wk, sportArtId);
		importSpecialResultMappings(cm, sportArtId, RESULT_TEMPLATE_NAME, null, null, null, newAgeClass.getAgeClassID(), idMap);

		return discs;
	}

	/**
	 * Per-gender starter constraint for mixed teams. Null group size gives null. Size 1 or less:
	 * team disciplines get null; individual ones need an even inWertung and get only a minimum of
	 * half, e.g. 6 gives min 3. Larger sizes must be even and give exactly half, e.g. 4 gives
	 * 2..2, while 3 raises readDisc_INVGROUPSIZE.
	 */
	private IntegerConstraints getGenderConstraint(Integer gruppenGroesse, Integer inWertung, boolean isTeam, String discname, String wkname) throws APJRestException {
		
		if (gruppenGroesse == null) {
			return null;
		} else if (gruppenGroesse <= 1) {
			if (isTeam) {
				//Ignorieren, Felder haben keine Bedeutung f\u00fcr Team
				return null;
			} else {
				if (inWertung == null || (inWertung % 2) != 0) {
					throw new APJRestException(400, "readDisc_INVWERT",
							"Fehler in Portaldaten: F\u00fcr Einzeldisziplin \"" + discname + "\" im Wettkampf \"" + wkname
									+ "\" muss das Feld 'inWertung' f\u00fcr gemischte Wettk\u00e4mpfe durch 2 teilbar sein.");
				}
				return createEqualConstraint(inWertung / 2, true);
			}
		} else {
			if (gruppenGroesse % 2 != 0) {
				throw new APJRestException(
						400,
						"readDisc_INVGROUPSIZE",
						"Fehler in Portaldaten: F\u00fcr Disziplin \"" + discname + "\" im Wettkampf \"" + wkname
						+ "\" muss das Feld 'gruppenGroesse' muss f\u00fcr gemischte Wettk\u00e4mpfe 1 oder durch 2 teilbar sein.");
			}
			
			return createEqualConstraint(gruppenGroesse / 2, false);
		}
	}

	/**
	 * With unbounded set, only the minimum is filled, so the value acts as a lower bound rather
	 * than an exact count.
	 */
	private IntegerConstraints createEqualConstraint(int value, boolean unbounded) {
		IntegerConstraints result = new IntegerConstraints();
		result.setMinValue(BigInteger.valueOf(value));
		if (!unbounded) {
			result.setMaxValue(BigInteger.valueOf(value));
		}
		return result;
	}

	/**
	 * Finds the special result mappings configured for either the overall evaluation (templateName
	 * given) or a discipline, and writes each as a UI info on the given ID. For disciplines the
	 * lookup tries the discipline type, then the short name, then short name plus team type; the
	 * first hit wins, and no hit writes nothing.
	 */
	private void importSpecialResultMappings(CompetitionManagementPortType cm, String sportArtId, String templateName, String disziplinTyp, String disziplinShortName, Mannschaftsart mannschaftsart, Integer id,
			Map<Integer, Integer> idMap) throws ApException {
		List<SpecialResultMapping> specialResultMappings = null;
		SpecialResultMappingConfig specialResultMappingConfig = ConfigProvider.getSpecialResultMappingConfig();
		if (templateName != null) { // Gesamtwertung Import
			specialResultMappings = specialResultMappingConfig.getSpecialResultMappings().get(getTemplateName(sportArtId, templateName));
		} else { // Diszipline Import
			specialResultMappings = specialResultMappingConfig.getSpecialResultMappings().get(getDisciplineTypeTemplateName(sportArtId, disziplinTyp));
			if (specialResultMappings == null) {
				specialResultMappings = specialResultMappingConfig.getSpecialResultMappings().get(getDisciplineTemplateName(sportArtId, disziplinShortName));
				if (specialResultMappings == null) {
					specialResultMappings = specialResultMappingConfig.getSpecialResultMappings().get(getDisciplineWkTemplateName(sportArtId, disziplinShortName, mannschaftsart));
				}
			}
		}
		if (specialResultMappings != null) {
			for (SpecialResultMapping srm : specialResultMappings) {
				cm.setUiInfo(srm.getUIInfoKey(), srm.getUIInfoValue(idMap), id, true);
			}
		}
	}

	/**
	 * Plain concatenation: prefix, sport id, then the suffix as given, which callers start with
	 * "_", "-" or nothing.
	 */
	private static String getTemplateName(String sportArtId, String templateName) {
		return TEMPLATE_VERSION_PREFIX + sportArtId + templateName;
	}

	/**
	 * Returns null when both bounds are null; otherwise each non-null bound is set on its own, so
	 * a constraint may carry only a minimum or only a maximum.
	 */
	private IntegerConstraints createContraints(Integer min, Integer max) {
		if (min == null && max == null) {
			return null;
		}
		IntegerConstraints integerConstraint = new IntegerConstraints();
		if (min != null) {
			integerConstraint.setMinValue(BigInteger.valueOf(min));
		}
		if (max != null) {
			integerConstraint.setMaxValue(BigInteger.valueOf(max));
		}
		return integerConstraint;
		
	}
	
	/**
	 * With a null group, as createResultEvaluation passes, the map stays empty. Otherwise
	 * inWertung is required, and the discipline name is only used in error texts, falling back to
	 * "???" when the group has no discipline. For a mixed team whose first discipline has group
	 * size exactly 1, inWertung 6 maps to 6, 3 and 3; in every other case all three placeholders
	 * get the same value.
	 */
	private Map<String, String> getGlobalParameterMapping(CompetitionManagementPortType cm, DisziplinGruppe discGrp, Wettkampf wk) throws APJRestException {
		Map<String, String> globalParameterMapping = new HashMap<>();
		if (discGrp != null) {
			String discname = "???";
			try {
				discname = discGrp.getDisziplinen().get(0).getName();
			} catch (Exception e) {
				e.printStackTrace();
			}
			Integer inWertung = discGrp.getInWertung();
			if (inWertung == null) {
				throw new APJRestException(400, "readDisc_NOWERT",
						"Fehler in Portaldaten: F\u00fcr Disziplin \"" + discname + "\" im Wettkampf \""
								+ wk.getName() + "\" ist das Feld 'inWertung' nicht gesetzt.");
			}

			Integer inWertungM = inWertung;
			Integer inWertungW = inWertung;
			if (Mannschaftsart.GEM.equals(wk.getMannschaftsart()) && Integer.valueOf(1).equals(discGrp.getDisziplinen().get(0).getGruppenGroesse())) {
				if (inWertung % 2 != 0) {
					throw new APJRestException(400, "readDisc_INVWERT",
							"Fehler in Portaldaten: F\u00fcr Einzeldisziplin \"" + discname + "\" im Wettkampf \""
									+ wk.getName()
									+ "\" muss das Feld 'inWertung' f\u00fcr gemischte Wettk\u00e4mpfe durch 2 teilbar sein.");
				}

				inWertungM = inWertung / 2;
				inWertungW = inWertungM;
			}
			globalParameterMapping.put("Gewertete Athleten", inWertung.toString());
			globalParameterMapping.put("Gewertete Athleten M", inWertungM.toString());
			globalParameterMapping.put("Gewertete Athleten W", inWertungW.toString());
		}
		return globalParameterMapping;
	}

	/**
	 * For each aggregator input of the overall-evaluation template, gathers the discipline
	 * aggregators whose ref label equals the input's name and imports that input's tree on top of
	 * them; inputs with no match are skipped. An empty placeholder map is passed, so parameters
	 * resolve only through current global parameters or template defaults.
	 */
	private Map<Integer, Integer> createResultEvaluation(CompetitionManagementPortType cm, List<RefLabelMapping> refLabelIds, Set<String> currentGlobalParameters, Wettkampf wk, String sportartId) throws JAXBException, ApException, APJRestException {
		ResultTemplateType template = loadResultTemplate(sportartId, RESULT_TEMPLATE_NAME);
		Map<Integer, Integer> idMap = new HashMap<>();
		for (ConnectionsType conn : template.getInputs().getAggregators().getExportAggregatorTreeNodeType()) {
			List<Integer> idsToConnect = new ArrayList<>();
			for (RefLabelMapping refLabelEntry : refLabelIds) {
				if (refLabelEntry.getRefLabel().equals(conn.getName())) {
					idsToConnect.add(refLabelEntry.getId());
				}
			}
			if (!idsToConnect.isEmpty()) {
				importAggTree(cm, idsToConnect, conn, getGlobalParameterMapping(cm, null, wk), idMap, template.getGlobalParameters().getParameters(),
						currentGlobalParameters);
			}
		}
		return idMap;
	}

	/**
	 * Creates the aggregator for one template node, connected to the given providers, and records
	 * it in idMap. It then walks the node's outputs depth-first with this aggregator as their
	 * provider. Returns the ref labels exposed by every node created in this subtree.
	 */
	private AggTreeImportResult importAggTree(CompetitionManagementPortType cm, List<Integer> resultProvider, ConnectionsType topAgg,
			Map<String, String> globalParameterMapping, Map<Integer, Integer> idMap, List<ParametersType> templateParams, Set<String> currentGlobalParameters)
			throws ApException {
		
		List<RefLabelMapping> refMap = new ArrayList<>();

		Holder<ResultAggregatorInstanceType> createdResultAggregator = new Holder<>();
		Holder<AssignResultAggregatorWarningType> warnings = new Holder<>();
		ResultAggregatorInstanceInfoType resultAggregator = new ResultAggregatorInstanceInfoType();
		resultAggregator.setTemplateID(topAgg.getAggregatorInfo().getTemplateID());

		resultAggregator.getConnectedAggregators().addAll(resultProvider);
		// Resolution per parameter: numeric strings pass unchanged; otherwise the placeholder map;
		// otherwise, if the name is not a current global parameter, the template default;
		// otherwise the name itself. E.g. "Gewertete Athleten" becomes "6", while a name already
		// set as a global parameter stays the name.
		for (String param : topAgg.getAggregatorInfo().getParameters()) {
			String mappedParam = param;
			// Parameter mappen
			try {
				Double.valueOf(param);
			} catch (NumberFormatException e) {
				// Keine Zahl, also Platzhalter

				mappedParam = globalParameterMapping.get(param);
				if (mappedParam == null) {
					// Parameter nicht \u00fcber Mapping aufl\u00f6sbar -> Default verwenden
					if (!currentGlobalParameters.contains(param)) {
						// Parameter nicht gesetzt, Defaultwert aus Templates raussuchen
						for (ParametersType p : templateParams) {
							if (p.getName().equals(param)) {
								mappedParam = String.valueOf(p.getDefaultValue());
								break;
							}
						}
						// No template default either: the raw name is passed on unchanged.
						if (mappedParam == null) {
							mappedParam = param;
						}
					} else {
						mappedParam = param;
					}
				}
			}
			resultAggregator.getParameters().add(mappedParam);
		}

		// The created aggregator is returned through the Holder, and its ID is what idMap and the
		// UI infos use.
		cm.assignResultAggregator(resultAggregator, true, createdResultAggregator, warnings);
		Integer aggId = createdResultAggregator.value.getID();
		// Recorded before the outputs are walked, so a path that leads back to a node already
		// created ends in a connection rather than further recursion.
		idMap.put(topAgg.getID(), aggId);

		setUiInfos(cm, aggId, topAgg.getName(), topAgg.isVisAnalysis(), topAgg.isVisCertificate());
		
		// Each external connection exposes this aggregator under a ref label;
		// createResultEvaluation matches these labels against its template inputs.
		for (ExternalConnectionsType conn : topAgg.getExternalConnections()) {
			refMap.add(new RefLabelMapping(aggId, conn.getRefLabel()));
		}
		
		for (ConnectionsType agg : topAgg.getOutputConnections()) {
			// A missing entry means the node is new, so recurse with this aggregator as its only
			// provider; an existing one just gains this aggregator as another provider.
			Integer resAggId = idMap.get(agg.getID());
			if (resAggId == null) {
				AggTreeImportResult importAggTree = importAggTree(cm, Collections.singletonList(aggId), agg, globalParameterMapping, idMap,
						templateParams, currentGlobalParameters);
				refMap.addAll(importAggTree.getRefLabelIds());

			} else {
				cm.connectProviderToResultAggregator(resAggId, aggId);
			}
		}
		return new AggTreeImportResult(refMap);
	}

	/**
	 * Sends a label only when the name is non-null and each visibility flag only when true, all in
	 * one setUiInfos call, which may therefore carry an empty list.
	 */
	private void setUiInfos(CompetitionManagementPortType cm, Integer aggId, String name, boolean visAnalysis, boolean visCertificate) throws ApException {
		List<UiInfoKeyValueIdPair> uiInfos = new ArrayList<>();
		
		if (name != null) {
			uiInfos.add(createInfo(
					"Label",
					name,
					aggId));
		}
		if (visAnalysis) {
			uiInfos.add(createInfo(
					"ResAgg_VisAnalysis", 
					"true", 
					aggId));
		}
		if (visCertificate) {
			uiInfos.add(createInfo(
					"ResAgg_VisCertificate", 
					"true", 
					aggId));
		}
		
		
		cm.setUiInfos(uiInfos);
		
	}

	/**
	 * valueAsId is false, marking the value as plain text rather than an ID reference.
	 */
	private UiInfoKeyValueIdPair createInfo(String key, String value, Integer associatedId) {
		UiInfoKeyValueIdPair result = new UiInfoKeyValueIdPair();
		UiInfoKey infoKey = new UiInfoKey();
		infoKey.setKey(key);
		infoKey.setAssotiatedId(associatedId);
		result.setKey(infoKey);
		result.setValue(value);
		result.setValueAsId(false);
		return result;
	}

	/**
	 * RF_UNKNOWN and any unlisted constant map to null; a null argument makes the switch throw.
	 */
	public static String convertResultFormat(ResultFormatType resultFormat) {
		switch (resultFormat) {
		case RF_POINTS:
			return "Points";
		case RF_HEIGHT:
			return "Heights";
		case RF_TARGET_POINTS:
			return "TargetPoints";
		case RF_TARGET_POINT_COLLECTION:
			return "TargetPointCollection";
		case RF_DEFAULT:
			return "Default";
		case RF_UNKNOWN:
			return null;
		default:
			return null; //TODO exception?
		}
	}
	
	private static Boolean convertResultTypeToRanking(ResultTypeType resultType) {
		switch (resultType) {
		case DISTANCE:
			return false;
		case TIME:
			return true;
		case RANK:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Inverse of the String overload below; DISTANCE, TIME and RANK round-trip, and anything else
	 * yields null.
	 */
	private static String convertResultType(ResultTypeType resultType) {
		switch (resultType) {
		case DISTANCE:
			return "Distance";
		case TIME:
			return "Time";
		case RANK:
			return "Rank";
		default:
			return null;
		}
	}

	public static ResultTypeType convertResultType(String resultType) {
		switch (resultType) {
		case "Distance":
			return ResultTypeType.DISTANCE;
		case "Time":
			return ResultTypeType.TIME;
		case "Rank":
			return ResultTypeType.RANK;
		default:
			return null;
		}
	}

	/**
	 * Translates the template enum to the service enum of the same constant name; an unlisted
	 * constant raises a 500 error.
	 */
	private static SquadAssignmentType convertSquadAssignment(de.daltalix.templates.SquadAssignmentType squadAssignment) throws APJRestException {
		switch (squadAssignment) {
		case ALL_SQUADS_IN_ONE_HEAT:
			return SquadAssignmentType.ALL_SQUADS_IN_ONE_HEAT;
		case RANDOM_DISTRIBUTION:
			return SquadAssignmentType.RANDOM_DISTRIBUTION;
		case TEAM_DISTRIBUTED:
			return SquadAssignmentType.TEAM_DISTRIBUTED;
		case TEAM_GROUPED:
			return SquadAssignmentType.TEAM_GROUPED;
		default:
			throw new APJRestException(500, "unknown_SquadAssignmentType", "Interner Fehler: Riegenzuweisung " + squadAssignment + " ist nicht bekannt");
		}
	}

	/**
	 * Same mapping pattern as convertSquadAssignment, with a 500 error for an unknown constant.
	 */
	private static ResultAssignmentType convertResultAssignment(de.daltalix.templates.ResultAssignmentType resultAssignment) throws APJRestException {
		switch (resultAssignment) {
		case BY_ATHLETE_OR_TEAM:
			return ResultAssignmentType.BY_ATHLETE_OR_TEAM;
		case BY_BIB:
			return ResultAssignmentType.BY_BIB;
		case BY_LANE:
			return ResultAssignmentType.BY_LANE;
		default:
			throw new APJRestException(500, "unknown_ResultAssignmentType", "Interner Fehler: Ergebniszuweisung " + resultAssignment + " ist nicht bekannt");
		}
	}

	/**
	 * Null and TYPE_DEFAULT give null, so no unit pattern is set. All seconds and distance formats
	 * share one pattern, and only the minutes format gets its own.
	 */
	private static String convertFieldFormat(FieldFormat fieldFormat) throws APJRestException {
		if (fieldFormat == null) {
			return null;
		}
		switch (fieldFormat) {
		case DD_DD__SECONDS_HUNDRETH:
			return "$(.2)";
		case DD_DD_DD__MINUTES_SECONDS_HUNDRETH:
			return "$(/60|.0):$(%60|.2|.-2)";
		case D_DD__METRES_CENTIMETRES:
			return "$(.2)";
		case DD_DD__METRES_CENTIMETRES:
			return "$(.2)";
		case TYPE_DEFAULT:
			return null;
		default:
			throw new APJRestException(500, "unknown_FieldFormat", "Interner Fehler: FieldFormat " + fieldFormat + " ist nicht bekannt");
		}
	}


	/**
	 * Tries three resource names in order under "disciplinetemplates/", each ending in ".adt":
	 * sport plus "_" plus discipline type, then "-" plus short name, then "-" plus short name "-"
	 * team type. The first stream found is unmarshalled with a fresh JAXB context; if all three
	 * are missing, a 400 error names the discipline type.
	 */
	private DisciplinTemplateType loadDiscTemplate(String sportArtId, String disziplinTyp, String discShortName, Mannschaftsart mannschaftsart) throws APJRestException, JAXBException {
		InputStream templateStream = getClass().getClassLoader().getResourceAsStream("disciplinetemplates/" + getDisciplineTypeTemplateName(sportArtId, disziplinTyp) + ".adt");
		if (templateStream == null) {
			templateStream = getClass().getClassLoader().getResourceAsStream("disciplinetemplates/" + getDisciplineTemplateName(sportArtId, discShortName) + ".adt");
			if (templateStream == null) {
				templateStream = getClass().getClassLoader().getResourceAsStream("disciplinetemplates/" + getDisciplineWkTemplateName(sportArtId, discShortName, mannschaftsart) + ".adt");
				if (templateStream == null) {
					throw new APJRestException(400, "disctempl_load_err", "Unbekannten Disziplintyp '" + disziplinTyp + "' f\u00fcr Sportart '" + sportArtId + "' von Portal erhalten");
				}
			}
		}
		
		JAXBContext context = JAXBContext.newInstance(DisciplinTemplateType.class);
		return (DisciplinTemplateType) context.createUnmarshaller().unmarshal(templateStream);
	}


	private String getDisciplineTypeTemplateName(String sportArtId, String disziplinTyp) {
		return getTemplateName(sportArtId, "_" + disziplinTyp);
	}
	
	private String getDisciplineTemplateName(String sportArtId, String disziplinShortName) {
		return getTemplateName(sportArtId, "-" + disziplinShortName);
	}
	
	private String getDisciplineWkTemplateName(String sportArtId, String disziplinShortName, Mannschaftsart mannschaftsart) {
		return getTemplateName(sportArtId, "-" + disziplinShortName + "-" + mannschaftsart.toString());
	}
	
	// Entfernt Zeichen, die in Ressourcenpfaden st\u00f6ren
	public String replacePathChars(String disziplinTyp) {
		return disziplinTyp.replaceAll("[\\+\\/\\.\\^:,\\\\]", "");
	}
	 

	/**
	 * Unlike loadDiscTemplate there is no fallback name; the single ".art" resource is
	 * unmarshalled directly.
	 */
	private ResultTemplateType loadResultTemplate(String sportartId, String resultTemplateName) throws JAXBException {
		InputStream templateStream = getClass().getClassLoader().getResourceAsStream("disciplinetemplates/" + getTemplateName(sportartId, resultTemplateName) + ".art");
		JAXBContext context = JAXBContext.newInstance(ResultTemplateType.class);
		return (ResultTemplateType) context.createUnmarshaller().unmarshal(templateStream);
	}
	
	/**
	 * Groups disciplines by the name WKANamingTool gives their WKA type with index 1, so all
	 * disciplines of one type share one place, then creates each place and writes its ID into the
	 * entries. The copied list holds the same ImportedDiscipline objects, so the caller's entries
	 * are updated too. When the sport has no WKA configuration, the list is returned at the first
	 * entry without creating anything.
	 */
	public List<ImportedDiscipline> createDefaultDisciplinePlaces(CompetitionManagementPortType cm, List<ImportedDiscipline> disciplines) throws ApException, APJRestException {
		List<ImportedDiscipline> disciplinesToAssign = new ArrayList<>(disciplines);
		
		Map<String, DisciplinePlaceInfo> disciplinePlacesToCreate = new HashMap<>();

		for (ImportedDiscipline discEntry : disciplinesToAssign) {
			Map<String, WKATypesConfig.WKATypeConfig> wkaTypes = wkaTypesConfigMap.get(portalEvent.getSportartId());
			if (wkaTypes == null) {
				return disciplinesToAssign;
			}

			String disciplineType = discEntry.getDisciplineType();

			WKATypesConfig.WKATypeConfig wkaTypeConfig = wkaTypes.get(disciplineType);
			// An unconfigured discipline type aborts with 400 before any place has been created,
			// because creation happens only after this loop.
			if (wkaTypeConfig == null) {
				throw new APJRestException(400, "wkaType_err", "F\u00fcr Disziplintyp '" + disciplineType + "' sind keine Wettkampfanlagen konfiguriert. Bitte pr\u00fcfen Sie, ob eine Aktualisierung f\u00fcr die Auswertungssoftware vorhanden ist.");
			}

			String wkName = WKANamingTool.getWKAName(wkaTypeConfig, portalEvent.getSportartId(), 1);

			DisciplinePlaceInfo disciplinePlaceInfo = disciplinePlacesToCreate.get(wkName);
			if (disciplinePlaceInfo == null) {
				//Defaultwerte Setzen
				DisciplinePlaceInfoDataType disciplinePlaceInfoData = new DisciplinePlaceInfoDataType();
				disciplinePlaceInfoData.setName(wkName);
				disciplinePlaceInfoData.setTypeId(wkaTypeConfig.getId());
				disciplinePlaceInfoData.setIndexInType(BigInteger.ONE);
				Integer defaultSize = wkaTypeConfig.getDefaultSize();
				// Lane types get lanes 1..defaultSize, e.g. 8 gives lanes 1 to 8; other types get
				// defaultSize as maximum group size; with no default size neither is set.
				if (defaultSize != null) {
					if (wkaTypeConfig.isIsLaneType()) {
						List<BigInteger> availableLanes = disciplinePlaceInfoData.getAvailableLanes();
						for (int i = 1; i <= defaultSize; i++) {
							availableLanes.add(BigInteger.valueOf(i));
						}
					} else {
						disciplinePlaceInfoData.setMaxGroupSize(BigInteger.valueOf(defaultSize));
					}
				}

				disciplinePlaceInfo = new DisciplinePlaceInfo(disciplinePlaceInfoData);
				disciplinePlacesToCreate.put(wkName, disciplinePlaceInfo);
			}
			
			disciplinePlaceInfo.addDiscipline(discEntry.getId());
		}

		for (DisciplinePlaceInfo dpi : disciplinePlacesToCreate.values()) {
			List<Integer> associatedDisciplines = dpi.getAssociatedDisciplines();
			DisciplinePlaceType discplinePlace = cm.createDisciplinePlace(dpi.getDisciplinePlaceInfoDataType(), associatedDisciplines, comp.getID());	
			
			// Each discipline belongs to one place key, so at most one place ID is written per
			// entry.
			for (ImportedDiscipline discEntry : disciplinesToAssign) {
				if (associatedDisciplines.contains(discEntry.getId())) {
					discEntry.setDisciplinePlace(discplinePlace.getDisciplinePlaceId());
				}
			}
		}

		return disciplinesToAssign;
	}
	
	/**
	 * SWI: marks the schedule as order only and schedules the presorted disciplines one minute
	 * apart from midnight, the first at 00:01, each by its place-of-discipline entry. LEA: marks
	 * places and time, then per discipline place schedules its entries in 30-minute slots from
	 * 10:00; once a slot's end passes 17:00 the next slot restarts at 10:00, giving 14 slots
	 * before wrapping. Other sports get no schedule.
	 */
	public void createDefaultSchedule(CompetitionManagementPortType cm, DataRetrievalPortType dr,List<ImportedDiscipline> disciplines) throws ApException, DatatypeConfigurationException {
		if ("SWI".equals(portalEvent.getSportartId())) {
			cm.setUiInfo(UIINFO_SCHEDULE_MODE, UIINFO_SCHEDULE_MODE_ORDER_ONLY, comp.getID(), false);
			
			List<Integer> sortedDiscIds = SchedulePresort.sortDiscForSWISchedule(disciplines);
			Map<Integer, Integer> discToDiscPlaceMap = getDiscPlaceMap(dr);

			XMLGregorianCalendar dummyCalendar = getScheduleOrderBaseTime();
			
			for (Integer discId : sortedDiscIds) {
				dummyCalendar.add(ORDER_SCHEDULE_STEP);
				
				ScheduleItemInfoDataType scheduleItemInfo = new ScheduleItemInfoDataType();
				scheduleItemInfo.setTime(dummyCalendar);
				cm.setScheduleItem(scheduleItemInfo,
						null,
						Collections.singletonList(discToDiscPlaceMap.get(discId))
				);
			}
		}
		
		if ("LEA".equals(portalEvent.getSportartId())) {
			cm.setUiInfo(UIINFO_SCHEDULE_MODE, UIINFO_SCHEDULE_MODE_PLACES_AND_TIME, comp.getID(), false);
			
			List<SquadDisciplinePlaceType> possibleDisciplinePlaces = dr.getPossibleDisciplinePlaces(comp.getID(), null);
			Map<Integer, List<Integer>> placeToDisciplinesMap = new HashMap<>();
			for (SquadDisciplinePlaceType discPlaceType : possibleDisciplinePlaces) {
				for (PlaceOfDisciplineType place : discPlaceType.getDisciplinePlaces()) {
					// Groups place-of-discipline entry IDs by their physical discipline place, so
					// each place gets its own sequence of slots.
					int disciplinePlaceId = place.getPlace().getDisciplinePlaceId();
					List<Integer> discList = placeToDisciplinesMap.get(disciplinePlaceId);
					if (discList == null) {
						discList = new ArrayList<>();
						placeToDisciplinesMap.put(disciplinePlaceId, discList);
					}
					discList.add(place.getId());
				}
			}
			
			for (List<Integer> placeEntryIds : placeToDisciplinesMap.values()) {
				XMLGregorianCalendar startCalendar = getScheduleDefaultStartTime();
				//FIXME Weitere Faktoren beachten, Anlaufhohlzeiten
				XMLGregorianCalendar endCalendar = getScheduleDefaultStartTime();
				endCalendar.add(DEFAULT_SCHEDULE_DURATION);
				
				for (Integer placeId : placeEntryIds) {
					ScheduleItemInfoDataType scheduleItemInfo = new ScheduleItemInfoDataType();
					scheduleItemInfo.setTime(startCalendar);
					scheduleItemInfo.setPlannedEnd(endCalendar);
					cm.setScheduleItem(scheduleItemInfo,
							null,
							Collections.singletonList(placeId)
					);
					startCalendar.add(DEFAULT_SCHEDULE_DURATION);
					endCalendar.add(DEFAULT_SCHEDULE_DURATION);
					// A slot ending exactly at 17:00 is still kept; only an end after 17:00, i.e.
					// 17:30, triggers the reset.
					if (endCalendar.toGregorianCalendar().toInstant().isAfter(getScheduleDefaultEndTime().toGregorianCalendar().toInstant())) {
						startCalendar = getScheduleDefaultStartTime();
						endCalendar = getScheduleDefaultStartTime();
						endCalendar.add(DEFAULT_SCHEDULE_DURATION);
					}
				}
			}
		}
	}

	/**
	 * Each call returns a new time-only calendar with an undefined time zone (Integer.MIN_VALUE),
	 * so callers can add() to it without affecting later calls.
	 */
	public static XMLGregorianCalendar getScheduleOrderBaseTime() throws DatatypeConfigurationException {
		XMLGregorianCalendar dummyCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendarTime(0, 0, 0, Integer.MIN_VALUE);
		return dummyCalendar;
	}
	
	public static XMLGregorianCalendar getScheduleDefaultStartTime() throws DatatypeConfigurationException {
		XMLGregorianCalendar dummyCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendarTime(10, 0, 0, Integer.MIN_VALUE);
		return dummyCalendar;
	}

	public static XMLGregorianCalendar getScheduleDefaultEndTime() throws DatatypeConfigurationException {
		XMLGregorianCalendar dummyCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendarTime(17, 0, 0, Integer.MIN_VALUE);
		return dummyCalendar;
	}

	
	/**
	 * Discipline ID -> place-of-discipline entry ID; when a discipline has several entries, the
	 * last one read wins.
	 */
	private Map<Integer, Integer> getDiscPlaceMap(DataRetrievalPortType dr) throws ApException{
		Map<Integer, Integer> discToDiscPlaceMap = new HashMap<>();
		for (SquadDisciplinePlaceType discPlaceType : dr.getPossibleDisciplinePlaces(comp.getID(), null)) {
			for (PlaceOfDisciplineType place : discPlaceType.getDisciplinePlaces()) {
				discToDiscPlaceMap.put(place.getDiscipline().getDisciplinID(), place.getId());
			}
		}
		return discToDiscPlaceMap;
	}

	
	/**
	 * Parses MetaData UI infos back into MetaData objects keyed by ID; others are skipped. The
	 * value is "<prefix>_<value>", split at the first underscore, so the value part may itself
	 * contain underscores. In the key after "MetaData_", a trailing '*' on the ID marks mandatory
	 * and a trailing '!' readonly, possibly preceded by '*'. E.g. "MetaData_abc*!_Nameyy":
	 * readonly and mandatory, ID "abc", name "Nameyy" minus two characters, "Name". An unknown
	 * type prefix or an ID under two characters is skipped.
	 */
	public static Map<String, MetaData<?>> uiInfosToMetadata(List<UiInfoKeyValuePair> uiinfos) {
		Map<String, MetaData<?>> result = new HashMap<>();
		for (UiInfoKeyValuePair uiInfo : uiinfos) {
			String key = uiInfo.getKey().getKey();
			
			// Nur MetaData UIInfos verarbeiten
            if (!key.startsWith("MetaData_")) {
				continue;
			}
            
            String rawvalue = uiInfo.getValue();
            Integer splitpos = rawvalue.indexOf("_");
            if (splitpos < 0) {
            	continue;
            }
            
            String value = rawvalue.substring(splitpos + 1);
            MetaDataType metaDataType = MetaDataType.getByPrefix(rawvalue.substring(0, splitpos));
            if (metaDataType == null) {
				continue;
			}
            
            String rawKey = uiInfo.getKey().getKey();
            splitpos = rawKey.indexOf("_");
            String rawId = rawKey.substring(splitpos + 1);
            
            splitpos = rawId.indexOf("_");
			String rawName = rawId.substring(splitpos + 1);
			rawId = rawId.substring(0, splitpos);

            if (splitpos < 2) {
				continue;
			}
            boolean mandatory = '*' == rawId.charAt(splitpos-1);
            
            boolean readonly = false;
            if ('!' == rawId.charAt(splitpos-1)) {
				readonly = true;
				mandatory = '*' == rawId.charAt(splitpos-2); 
			}
            
            // The name always loses one trailing character, plus one more when mandatory; the ID
            // loses one character per flag.
            int cutoff = 1;
            if (mandatory) {
            	cutoff++;
			}
            String name = rawName.substring(0, rawName.length() - cutoff);
            
            cutoff = 0;
            if (mandatory) {
            	cutoff++;
			}
            if (readonly) {
            	cutoff++;
			}
			String id = rawId.substring(0, rawId.length() - cutoff);

			// DATE values are read as epoch seconds, truncated to int; type constants not listed
			// here add no entry, and a repeated ID replaces the earlier one.
			switch (metaDataType) {
			case BOOLEAN:
				result.put(id, new MetaData<Boolean>(id, name, Boolean.valueOf(value), mandatory, readonly, metaDataType));
				break;
			case DATE:
				result.put(id, new MetaData<Date>(id, name, Date.from(Instant.ofEpochSecond(Double.valueOf(value).intValue())), mandatory, readonly, metaDataType));
				break;
			case FLOAT:
				result.put(id, new MetaData<Double>(id, name, Double.valueOf(value), mandatory, readonly, metaDataType));
				break;
			case NN_INTEGER:
				result.put(id, new MetaData<Long>(id, name, Long.valueOf(value), mandatory, readonly, metaDataType));
				break;
			case STRING:
				result.put(id, new MetaData<String>(id, name, value, mandatory, readonly, metaDataType));
				break;
			}
		}
		return result;
	}

	/**
	 * Takes year, month and day from the event date, with the time zone left undefined.
	 */
	private static XMLGregorianCalendar convertDate(Veranstaltung event) throws DatatypeConfigurationException {
		return DatatypeFactory.newInstance().newXMLGregorianCalendarDate(event.getDatum().getYear(), event.getDatum().getMonthValue(), event.getDatum().getDayOfMonth(), Integer.MIN_VALUE);
	}

	/**
	 * Postal code, a space, then the place name.
	 */
	public static String mapLocation(Veranstaltung event) {
		Ort ort = event.getOrt();
		return ort.getPlz() + " " + ort.getName();
	}


	public static Long mapEventId(Veranstaltung event) {
		return event.getId();
	}
	public static String mapSeasonName(Veranstaltung event) {
		return event.getSaisonName();
	}
	public static Long mapSeasonId(Veranstaltung event) {
		return event.getSaisonId();
	}
	public static String mapSportArtId(Veranstaltung event) {
		return event.getSportartId();
	}
	public static String mapGeoEbeneId(Veranstaltung event) {
		return event.getGeoElement().getGeoEbene().name();
	}
	public static String mapEbenenRegion(Veranstaltung event) {
		return event.getGeoElement().getName();
	}
	public static String mapLeitung(Veranstaltung event) {
		return personToString(event.getLeitung());
	}
	public static String mapBeauftragter(Veranstaltung event) {
		return personToString(event.getBeauftragter());
	}
	/**
	 * "Vorname Nachname", followed by " (mobile,email)" when contact data exists; the comma
	 * appears only when both are present, and with neither the name stands alone.
	 */
	private static String personToString(Person person) {
		String result = person.getVorname() + " " + person.getNachname();

		String email = person.getEmail();
		String mobile = person.getMobiltelefon();
		
		if (email != null || mobile != null) {
			result += PERSON_NAME_SPLIT_STRING;
			if (mobile != null) {
				result += mobile;
				if (email != null) {
					result += ",";
				}
			}
			if (email != null) {
				result += email;
			}
			result += ")";
		}
		return result;
	}

	/**
	 * Accepts a plain number or one prefixed "JTFO_", e.g. "JTFO_42" and "42" both give 42. Any
	 * failure, including null, non-numeric text or "JTFO_" with nothing after it, is reported as
	 * INVALID_EXT_ID_FORMAT.
	 */
	public static Long parseJTFOId(String externalCompetitionSystemId) throws APJRestException {
		try {
			String id = externalCompetitionSystemId;
			if (externalCompetitionSystemId.startsWith("JTFO_")) {
				id = externalCompetitionSystemId.split("JTFO_")[1];
			}
			return Long.parseLong(id);
		} catch (Exception e) {
			e.printStackTrace();
			throw new APJRestException(KnownWebClientExceptions.INVALID_EXT_ID_FORMAT);
		}
	}

	
}
