/*
 * Builds a meeting-result XML document from a competition's result chains and returns it as a
 * string. exportResults walks each root provider with exportAggChain. That method recurses from
 * aggregators down to their connected inputs and pushes disciplines, athletes, teams and
 * aggregators into the mappers held by one ExportContext. The items the mappers collect are then
 * copied into the Meetingresult's club, athlete, event and round lists. Errors gathered in the
 * context stop the export before marshalling, and all calls share one JAXB marshaller built at
 * class load.
 */
package de.daltalix.interfaces.ladv;

import de.daltalix.daltalix.programinfo.GenericApjVersion;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.interfaces.APJExternalResultExportInterface;
import de.daltalix.interfaces.InterfaceProvider;
import de.daltalix.interfaces.ResultExportExeption;
import de.daltalix.interfaces.exporthelper.ExportContext;
import de.daltalix.interfaces.ladv.mapper.AthleteMapper;
import de.daltalix.interfaces.ladv.mapper.ClubMapper;
import de.daltalix.interfaces.ladv.mapper.DisciplineFormatMapper;
import de.daltalix.interfaces.ladv.mapper.EventFormatMapper;
import de.daltalix.interfaces.ladv.mapper.ResAggFormatMapper;
import de.daltalix.interfaces.ladv.mapper.TeamMapper;
import de.daltalix.interfaces.ladv.result.jaxb.Club;
import de.daltalix.interfaces.ladv.result.jaxb.Generator;
import de.daltalix.interfaces.ladv.result.jaxb.Meetingresult;
import de.daltalix.interfaces.ladv.result.jaxb.Round;
import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.businessobjects.ResultProvider;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.DisciplinListItem;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.programinfo.webservice.ProgrammInfoIntermediateLayer;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.WebServiceContext;

public class ResultExportLADVv1_0 implements APJExternalResultExportInterface {
	/**
	 * Shared by all instances and threads; a JAXB marshaller must not be used by several threads
	 * at once, so each use locks on this object.
	 */
	private static Marshaller marshaller;

	static {
		try {
			// Built once when the class loads; a failure here escapes static initialization as a
			// RuntimeException, so the class cannot be used at all.
			final JAXBContext context = JAXBContext.newInstance(Meetingresult.class);
			marshaller = context.createMarshaller();

		} catch (final JAXBException e) {
			throw new RuntimeException(
					"There was a problem creating a JAXBContext object for formatting the object to XML.", e);
		}
	}

	@Override
	public String getProviderTypeId() {
		// Key under which InterfaceProvider finds this exporter, as test does.
		return "LADV_MEETINGRESULT";
	}

	@Override
	public String exportResults(final Competition competition, final String competitionPlace,
			final XMLGregorianCalendar competitionDate, final List<ResultProvider> rootProviders,
			final Set<ResultAggregator> aggsToDisplayAlongResultChain, final String clientVersion,
			final UIInfoExportMapping uiInfoMapping, final WebServiceContext context)
					throws ApjRuntimeException, PersistenceException, ResultExportExeption {
		PersistenceProviderImpl.getInstance().checkTransaction(false);
		// One context per call holds all mappers, so items reached from several root providers
		// land in the same lists, and a team already pushed can be recognised (see
		// pushTeamWithAthletes).
		final ExportContext exportContext = new ExportContext(new AthleteMapper(), new TeamMapper(), new ClubMapper(),
				new DisciplineFormatMapper(), new ResAggFormatMapper(), new EventFormatMapper(), uiInfoMapping,
				competitionDate);

		final Meetingresult meetingresult = new Meetingresult();

		// Roots are processed in list order; each root aggregator is added to the caller's set so
		// exportAggChain pushes it, and it stays in that set after the call returns.
		for (final ResultProvider rootAgg : rootProviders) {
			if (rootAgg instanceof ResultAggregator) {
				// agg on top of res agg chain must be displayed
				aggsToDisplayAlongResultChain.add((ResultAggregator) rootAgg);
			}
			final Round round = this.exportAggChain(rootAgg, aggsToDisplayAlongResultChain, exportContext, competition);
			// A null round means the root belongs to another competition or is an aggregator
			// outside the display set; only a pushed round is marked as final result.
			if (round != null) {
				round.setFinalresult(true);
			}
		}
		// The context was built with competitionDate, so this is the date passed in.
		meetingresult.setBegindate(exportContext.getCompetitionDate());
		meetingresult.setCity(competitionPlace);
		meetingresult.setScope("DLV");
		meetingresult.setGenerator(getGenerator(clientVersion, context));
		meetingresult.setName(competition.getName());

		// Teams are exported as clubs as well, so the club list holds the club mapper's items
		// first and the team items after them.
		meetingresult.setClubs(new Meetingresult.Clubs());
		meetingresult.getClubs().getClub().addAll(exportContext.getClubMapper().getItems());
		meetingresult.getClubs().getClub().addAll(exportContext.getTeamMapper().getItems());

		meetingresult.setAthletes(new Meetingresult.Athletes());
		meetingresult.getAthletes().getAthlete().addAll(exportContext.getAthleteMapper().getItems());

		meetingresult.setEvents(new Meetingresult.Events());
		meetingresult.getEvents().getEvent().addAll(exportContext.getEventMapper().getItems());

		meetingresult.setRounds(new Meetingresult.Rounds());
		// Discipline rounds come before aggregator rounds in the output.
		meetingresult.getRounds().getRound().addAll(exportContext.getDisciplineMapper().getItems());
		meetingresult.getRounds().getRound().addAll(exportContext.getResAggMapper().getItems());
		// Errors recorded in the context are checked only after every list is filled, so one
		// exception carries all of them.
		if (exportContext.hasErrors()) {
			throw new ResultExportExeption(exportContext.getErrorCollector());
		}
		try {
			final StringWriter writer = new StringWriter();
			// Serialises use of the shared static marshaller between concurrent exports.
			synchronized (marshaller) {
				marshaller.marshal(meetingresult, writer);
			}
			return writer.toString();
		} catch (final JAXBException e) {
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Describes the exporting program; the version joins the client version and the backend's
	 * major.minor.build, e.g. client 12.3.4 with backend 2.1.57 gives 12.3.4_2.1.57.
	 */
	private Generator getGenerator(final String clientVersion, final WebServiceContext context)
			throws ApjRuntimeException {
		final Generator result = new Generator();
		result.setProgramname("DaltaLix Junior");
		final GenericApjVersion backendVersion = ProgrammInfoIntermediateLayer.getBackendVersion(context);
		result.setProgramversion(clientVersion + "_" + backendVersion.getMajorVersion() + "."
				+ backendVersion.getMinorVersion() + "." + backendVersion.getBuildNumber());
		result.setVendor("Sample Vendor Ltd");
		result.setWebsite("https://www.vendor.example");
		return result;
	}

	/**
	 * Recursively exports one result provider and returns the round pushed for it, or null. A node
	 * of another competition is skipped with its whole subtree. A discipline pushes each real
	 * participant and then itself. An aggregator first recurses into all connected inputs,
	 * ignoring their returned rounds, and pushes itself only if it is in the display set, so
	 * aggregators outside the set are walked but not exported. Any other provider type throws.
	 */
	private Round exportAggChain(final ResultProvider startNode,
			final Set<ResultAggregator> aggsToDisplayAlongResultChain, final ExportContext exportContext,
			final Competition comp) throws PersistenceException, ApjRuntimeException {
		// Calling equals on comp means a node with a null competition simply yields null.
		if (!comp.equals(startNode.getCompetition())) {
			return null;
		}
		if (startNode instanceof Disciplin) {
			final Disciplin disc = (Disciplin) startNode;
			final Set<DisciplinListItem> disciplineListItems = PersistenceProviderImpl.getInstance()
					.getDisciplinListItems(disc, null);
			for (final DisciplinListItem disciplineListItem : disciplineListItems) {
				final AbstractAthlete abstractAthlete = disciplineListItem.getAbstractAthlete();
				// Entries for empty athlete or team slots are compared with the shared
				// placeholders and skipped.
				if (abstractAthlete.equals(PersistenceProviderImpl.EMPTYATHLETE)
						|| abstractAthlete.equals(PersistenceProviderImpl.EMPTYTEAM)) {
					continue;
				} else if (abstractAthlete instanceof Team) {
					// Team members are pushed too, so athletes reached only through a team still
					// appear in the athlete list.
					this.pushTeamWithAthletes((Team) abstractAthlete, exportContext);
				} else if (abstractAthlete instanceof Athlete) {
					exportContext.getAthleteMapper().pushItem((Athlete) abstractAthlete);
				} else {
					// Any other athlete subtype stops the export, with the class name as
					// parameter.
					throw new PersistenceException(KnownExceptions.UNKNOWN_ABSTRACTATHLETE_P1,
							abstractAthlete == null ? "null" : abstractAthlete.getClass().getCanonicalName());
				}
			}

			// Pushed after its participants; this round is what the caller receives.
			return exportContext.getDisciplineMapper().pushItem(disc);
		} else if (startNode instanceof ResultAggregator) {
			final ResultAggregator startAgg = (ResultAggregator) startNode;
			// handle agg inputs
			for (final ResultProvider provider : PersistenceProviderImpl.getInstance()
					.getConnectedResAggInputs(startAgg)) {
				// Inputs are exported depth first, so their rounds are pushed before the
				// aggregator's own round.
				this.exportAggChain(provider, aggsToDisplayAlongResultChain, exportContext, comp);
			}
			if (aggsToDisplayAlongResultChain.contains(startAgg)) {
				return exportContext.getResAggMapper().pushItem(startAgg);
			} else {
				return null;
			}
		} else {
			// Only disciplines and aggregators are handled as result providers.
			throw new PersistenceException(KnownExceptions.UNKNOWN_RESULT_PROVIDER_P1,
					startNode.getClass().getCanonicalName());
		}
	}

	/**
	 * Members are pushed only the first time a team is seen, while the team itself is pushed on
	 * every call; the returned Club is not used by exportAggChain.
	 */
	private Club pushTeamWithAthletes(final Team team, final ExportContext context)
			throws PersistenceException, ApjRuntimeException {
		if (!context.getTeamMapper().isPushed(team)) {
			for (final Athlete athleteOfTeam : PersistenceProviderImpl.getInstance().getAthletesOfTeam(team)) {
				context.getAthleteMapper().pushItem(athleteOfTeam);
			}
		}
		return context.getTeamMapper().pushItem(team);
	}

	/**
	 * Manual check that looks up this exporter by its id, exports a fixed competition and root
	 * provider with the current date, and prints the XML to standard error. It runs inside its own
	 * transaction, which the finally block rolls back, so nothing it touches is kept.
	 */
	public static void test(final WebServiceContext context) throws ApjRuntimeException {
		final UIInfoExportMapping uiInfoMapping = new UIInfoExportMapping("Label", // aggr uiinfo key
				"Disciplin_ResultType", // type used for resulttype
				Arrays.asList("", "Distance"), // all types that return metric
				new ArrayList<String>(), // all types that return points
				Arrays.asList("Time"), // all types that return time
				Arrays.asList("Rank")); // all types that return rank
		final long compid = 9501;
		final long rootAggid = 9900;
		PersistenceProviderImpl.getInstance().beginTransaction(true);
		try {
			final APJExternalResultExportInterface provider = InterfaceProvider.getProvider(
					APJExternalResultExportInterface.class, "LADV_MEETINGRESULT");
			final Competition competition = PersistenceProviderImpl.getInstance()
					.getDataBaseObjectById(new ID(compid), Competition.class);
			final List<ResultProvider> rootProviders = new ArrayList<ResultProvider>();
			rootProviders.add(PersistenceProviderImpl.getInstance().getResultProvider(new ID(rootAggid)));
			final Set<ResultAggregator> aggsToDisplayAlongResultChain = new HashSet<ResultAggregator>();
			// Current date and time turned into the XML calendar type the export expects.
			final GregorianCalendar c = new GregorianCalendar();
			final XMLGregorianCalendar cal = DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
			System.err.println(provider.exportResults(competition, "Böblingen", cal, rootProviders,
					aggsToDisplayAlongResultChain, "12.3.4", uiInfoMapping, context));
		} catch (final PersistenceException e) {
			throw new ApjRuntimeException(e);
		} catch (final ResultExportExeption e) {
			e.printStackTrace();
			throw new ApjRuntimeException(e);
		} catch (final DatatypeConfigurationException e) {
			e.printStackTrace();
			throw new ApjRuntimeException(e);
		} finally {
			PersistenceProviderImpl.getInstance().rollbackTransaction();
		}
	}
}
