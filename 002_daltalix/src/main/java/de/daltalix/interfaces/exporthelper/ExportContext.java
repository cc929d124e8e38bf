/*
 * Holds the shared state of one result export: a caching ExportItemMapper for each kind of
 * exported item, the UI info mapping, the competition date and an error collector. Each
 * FormatMapper passed in is wrapped together with this context. Every mapping call therefore
 * receives the same context and can push related items through the other mappers or record errors.
 * The caches live as long as the context, so an item pushed once is reused by every later lookup
 * made through it.
 */
package de.daltalix.interfaces.exporthelper;

import de.daltalix.interfaces.exporthelper.errorhandling.ErrorCollector;
import de.daltalix.interfaces.ladv.UIInfoExportMapping;
import de.daltalix.interfaces.ladv.result.jaxb.Club;
import de.daltalix.interfaces.ladv.result.jaxb.Event;
import de.daltalix.interfaces.ladv.result.jaxb.Round;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.Team;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * State of one result export: the item mappers, the export settings and the collected errors.
 */
public class ExportContext {

	private final ExportItemMapper<Athlete, de.daltalix.interfaces.ladv.result.jaxb.Athlete> athleteMapper;

	/**
	 * Teams and clubs both map to the format's Club element, but through separate mappers, so
	 * their caches are separate too.
	 */
	private final ExportItemMapper<Team, Club> teamMapper;

	private final ExportItemMapper<de.daltalix.junior.persistence.Club, Club> clubMapper;

	/**
	 * Disciplines are mapped twice, once as Round and once as Event, and each result is cached
	 * independently.
	 */
	private final ExportItemMapper<Disciplin, Round> disciplineMapper;

	/**
	 * Result aggregators also become Round elements, in a cache apart from the disciplines'
	 * rounds.
	 */
	private final ExportItemMapper<ResultAggregator, Round> resAggMapper;

	private final ExportItemMapper<Disciplin, Event> eventMapper;

	private final UIInfoExportMapping uiExportMapping;

	private final XMLGregorianCalendar competitionDate;

	/**
	 * One collector for the whole export. The mappers reach it through the context they are given.
	 */
	private final ErrorCollector errorCollector = new ErrorCollector();

	/**
	 * Set only by addError. Entries written to the collector from getErrorCollector leave it
	 * false.
	 */
	private boolean errors;

	public ExportContext(FormatMapper<Athlete, de.daltalix.interfaces.ladv.result.jaxb.Athlete> athleteMapper,
			FormatMapper<Team, Club> teamMapper, FormatMapper<de.daltalix.junior.persistence.Club, Club> clubMapper,
			FormatMapper<Disciplin, Round> disciplineMapper, FormatMapper<ResultAggregator, Round> resAggMapper,
			FormatMapper<Disciplin, Event> eventMapper, UIInfoExportMapping uiExportMapping,
			XMLGregorianCalendar competitionDate) {
		// ExportItemMapper's constructor only stores the context, so the not yet fully built this
		// is first used when pushItem runs.
		this.athleteMapper = new ExportItemMapper<>(athleteMapper, this);
		this.teamMapper = new ExportItemMapper<>(teamMapper, this);
		this.clubMapper = new ExportItemMapper<>(clubMapper, this);
		this.disciplineMapper = new ExportItemMapper<>(disciplineMapper, this);
		this.resAggMapper = new ExportItemMapper<>(resAggMapper, this);
		this.eventMapper = new ExportItemMapper<>(eventMapper, this);
		this.uiExportMapping = uiExportMapping;
		this.competitionDate = competitionDate;
	}

	/**
	 * Marks the export as failed and returns the collector to write the error into. Errors must be
	 * added this way for hasErrors to report them.
	 */
	public ErrorCollector addError() {
		errors = true;
		return errorCollector;
	}

	public boolean hasErrors() {
		return errors;
	}

	/**
	 * Gives read access to the collected errors without marking the export as failed.
	 */
	public ErrorCollector getErrorCollector() {
		return errorCollector;
	}

	public ExportItemMapper<Athlete, de.daltalix.interfaces.ladv.result.jaxb.Athlete> getAthleteMapper() {
		return athleteMapper;
	}

	public ExportItemMapper<Team, Club> getTeamMapper() {
		return teamMapper;
	}

	public ExportItemMapper<de.daltalix.junior.persistence.Club, Club> getClubMapper() {
		return clubMapper;
	}

	public ExportItemMapper<Disciplin, Round> getDisciplineMapper() {
		return disciplineMapper;
	}

	public ExportItemMapper<ResultAggregator, Round> getResAggMapper() {
		return resAggMapper;
	}

	public ExportItemMapper<Disciplin, Event> getEventMapper() {
		return eventMapper;
	}

	public UIInfoExportMapping getUiExportMapping() {
		return uiExportMapping;
	}

	public XMLGregorianCalendar getCompetitionDate() {
		return competitionDate;
	}
}
