/*
 * Imports a participant list into a competition from an XML string. The text is checked against
 * two XSD schemas loaded from the servlet context, then unmarshalled with one shared JAXB
 * unmarshaller. Age classes are matched by name and teams, athletes and clubs by external id;
 * matches are updated, and entries that match nothing create new records. Lists of existing teams
 * and athletes and a set of unmapped clubs pass down the import chain and shrink as records are
 * matched. Whatever remains afterwards and still carries an external id is removed.
 */
package de.daltalix.interfaces.ladv;

import de.daltalix.daltalix.junior.GenderType;
import de.daltalix.daltalix.junior.ParticipantsImportStreamFormatType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.interfaces.APJExternalParticipantImportInterface;
import de.daltalix.interfaces.SchemaValidator;
import de.daltalix.interfaces.ladv.jaxb.ImportAgeClassType;
import de.daltalix.interfaces.ladv.jaxb.ImportAthleteType;
import de.daltalix.interfaces.ladv.jaxb.ImportClubType;
import de.daltalix.interfaces.ladv.jaxb.ImportCompetitionType;
import de.daltalix.interfaces.ladv.jaxb.ImportParticipants;
import de.daltalix.interfaces.ladv.jaxb.ImportTeamType;
import de.daltalix.interfaces.ladv.jaxb.MetaDataType;
import de.daltalix.junior.competitionmanagement.CompetitionManagementIntermediateLayer;
import de.daltalix.junior.persistence.AgeClass;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Club;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.Squad;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.ws.WebServiceContext;

import org.w3c.dom.Document;

public class ParticipantImportLADV implements APJExternalParticipantImportInterface {

	/**
	 * Static, so every instance shares one unmarshaller. JAXB unmarshallers are not thread-safe,
	 * so every use must hold its monitor, as importStream does.
	 */
	private static Unmarshaller unmarshaller;

	static {
		// If the JAXB context cannot be built, the RuntimeException escapes the static initializer
		// and the class fails to load.
		try {
			final JAXBContext context = JAXBContext.newInstance(ImportParticipants.class);
			unmarshaller = context.createUnmarshaller();
		} catch (final JAXBException e) {
			throw new RuntimeException(
					"There was a problem creating a JAXBContext object for formatting the object to XML.", e);
		}
	}

	@Override
	public void importStream(final String stream, final Competition competition, WebServiceContext context)
			throws PersistenceException, ApjRuntimeException {

		// Runs before any parsing, so the transaction check happens even if the stream turns out
		// to be invalid.
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		try {
			// getBytes(String) declares UnsupportedEncodingException, which is why that exception
			// is caught and wrapped below.
			final ByteArrayInputStream is = new ByteArrayInputStream(stream.getBytes("UTF-8"));
			// Validation yields a DOM Document, and that Document, not the raw bytes, is what gets
			// unmarshalled.
			Document doc = SchemaValidator.validate(is, getXSDSources(context));
			final Object importObj;
			// Locks the shared static unmarshaller so that concurrent imports never use it at the
			// same time.
			synchronized (unmarshaller) {
				importObj = unmarshaller.unmarshal(doc);
			}
			// Only an ImportParticipants root is accepted; any other unmarshalled type falls
			// through to the exception below.
			if ((importObj instanceof ImportParticipants)) {
				final ImportParticipants importParticipant = (ImportParticipants) importObj;
				importParticipants(importParticipant, competition);
				return;
			}
			throw new ApjRuntimeException(new RuntimeException("Invalid JAXB import object"));
		} catch (final JAXBException e) {
			throw new ApjRuntimeException(e);
		} catch (final UnsupportedEncodingException e) {
			throw new ApjRuntimeException(e);
		}
	}

	/**
	 * Builds the schema set for validation, BusinessObjects.xsd first and then
	 * LADV_APJ_Interface.xsd. The ServletContext is read from the JAX-WS message context under the
	 * standard servlet-context key, and the resource streams are opened again on every call.
	 */
	private Source[] getXSDSources(WebServiceContext context) {
		List<Source> sources = new ArrayList<Source>();
		ServletContext loader = (ServletContext) context.getMessageContext().get("javax.xml.ws.servlet.context");
		sources.add(
				new StreamSource(loader.getResourceAsStream("/WEB-INF/LADVExchange/BusinessObjects.xsd")));
		sources.add(
				new StreamSource(loader.getResourceAsStream("/WEB-INF/LADVExchange/LADV_APJ_Interface.xsd")));
		Source[] result = new Source[sources.size()];
		return sources.toArray(result);
	}

	private void syncMeta(final List<MetaDataType> metaData, final Competition competition) {
	}

	private void importParticipants(final ImportParticipants importParts, final Competition competition)
			throws PersistenceException, ApjRuntimeException {
		final ImportCompetitionType competitionToImport = importParts.getCompetitionToImport();

		// The competition takes the LADV id of the imported competition as its external id.
		competition.setExternalCompetitionSystemId(competitionToImport.getCompetition().getLADVID());
		syncMeta(competitionToImport.getCompetition().getMetaData(), competition);

		// These snapshots are the candidates for matching; each match removes an entry, and the
		// leftovers are what gets deleted at the end.
		final List<AgeClass> ageClasses = PersistenceProviderImpl.getInstance().getDatabaseObjects(AgeClass.class,
				competition);
		final List<Club> existingClubs = PersistenceProviderImpl.getInstance().getDatabaseObjects(Club.class,
				competition);
		final Set<Club> unmappedClubs = new HashSet<Club>();
		// Copy of the existing clubs. getOrCreateClub removes a club here on its first match, so a
		// club's data is refreshed at most once per import and matched clubs survive the cleanup.
		unmappedClubs.addAll(existingClubs);
		final List<Team> existingTeams = new ArrayList<Team>();
		for (final AgeClass ageClass : ageClasses) {
			// Teams are reachable only through their age class, so the team pool is gathered from
			// every age class of the competition.
			existingTeams.addAll(PersistenceProviderImpl.getInstance().getTeamsOfAgeClass(ageClass));
		}
		final List<Athlete> existingAthletes = PersistenceProviderImpl.getInstance()
				.getDatabaseObjects(Athlete.class, competition);

		for (final ImportAgeClassType ac : competitionToImport.getAgeClass()) {
			importAgeClass(ac, competition, ageClasses, existingTeams, existingClubs, unmappedClubs, existingAthletes);
		}

		// Athletes left in the list were not in the import. Only those with an external id are
		// removed, so athletes with no external id stay. Athletes are removed first, then teams,
		// then clubs.
		for (final Athlete notMappedAthletes : existingAthletes) {
			if (notMappedAthletes.getExternalCompetitionSystemId() != null) {
				CompetitionManagementIntermediateLayer.removeAthlete(notMappedAthletes, false, false, false);
			}
		}
		for (final Team notMappedTeam : existingTeams) {
			if (notMappedTeam.getExternalCompetitionSystemId() != null) {
				CompetitionManagementIntermediateLayer.removeTeam(notMappedTeam, false, false, false, false);
			}
		}

		for (final Club notMappedClub : unmappedClubs) {
			if (notMappedClub.getExternalCompetitionSystemId() != null) {
				CompetitionManagementIntermediateLayer.removeClub(notMappedClub, false, false);
			}
		}

	}

	/**
	 * Age classes are matched by comparing the stored name with the imported name's value(); the
	 * first equal name wins. If no name matches, a new age class with that name is created for the
	 * competition. Unlike teams and athletes, a matched age class stays in its list and is never
	 * deleted.
	 */
	private void importAgeClass(final ImportAgeClassType ac, final Competition competition,
			final List<AgeClass> existingAgeClasses, final List<Team> existingTeams,
			final List<Club> existingClubs, final Set<Club> unmappedClubs, final List<Athlete> existingAthletes)
					throws PersistenceException, ApjRuntimeException {
		for (final AgeClass existingAgeClass : existingAgeClasses) {
			if (existingAgeClass.getName().equals(ac.getAgeClass().getName().value())) {
				setAgeClassData(existingAgeClass, ac, existingTeams, existingClubs, unmappedClubs, existingAthletes,
						competition);
				return;
			}
		}
		setAgeClassData(PersistenceProviderImpl.getInstance()
				.createAgeClass(ac.getAgeClass().getName().value(), competition), ac, existingTeams, existingClubs,
				unmappedClubs, existingAthletes, competition);
	}

	private void setAgeClassData(final AgeClass internalAgeClass, final ImportAgeClassType ac,
			final List<Team> existingTeams, final List<Club> existingClubs, final Set<Club> unmappedClubs,
			final List<Athlete> existingAthletes, final Competition competition)
					throws PersistenceException, ApjRuntimeException {
		// mixedTeamsRequired is mapped to a per-gender minimum: true gives 1 and false gives 0. A
		// null flag, like a null min or max, leaves the stored value unchanged.
		internalAgeClass.setExternalCompetitionSystemId(ac.getAgeClass().getLADVID());
		final Boolean mixedTeamsRequired = ac.getAgeClass().isMixedTeamsRequired();
		if (mixedTeamsRequired != null) {
			internalAgeClass.setMinMembersPerGender(mixedTeamsRequired ? 1 : 0);
		}
		final Integer minTeamMembers = ac.getAgeClass().getMinTeamMembers();
		if (minTeamMembers != null) {
			internalAgeClass.setMinTeamMembers(minTeamMembers);
		}
		final Integer maxTeamMembers = ac.getAgeClass().getMaxTeamMembers();
		if (maxTeamMembers != null) {
			internalAgeClass.setMaxTeamMembers(maxTeamMembers);
		}
		for (final ImportTeamType team : ac.getTeam()) {
			importTeam(team, internalAgeClass, existingTeams, existingClubs, unmappedClubs, existingAthletes,
					competition);
		}
	}

	/**
	 * If the import entry has no team element, its athletes are imported with a null team. If it
	 * has a team with no LADV id, or an id matching no existing team, a new team is created. A
	 * matched team is removed from existingTeams, so it survives the cleanup. A second entry with
	 * the same id then finds no match and creates another team.
	 */
	private void importTeam(final ImportTeamType team, final AgeClass internalAgeClass,
			final List<Team> existingTeams, final List<Club> existingClubs, final Set<Club> unmappedClubs,
			final List<Athlete> existingAthletes, Competition competition)
					throws PersistenceException, ApjRuntimeException {
		if (team.getTeam() != null) {
			if (team.getTeam().getLADVID() != null) {
				for (final Iterator<Team> iterator = existingTeams.iterator(); iterator.hasNext();) {
					final Team existingTeam = iterator.next();
					if (team.getTeam().getLADVID().equals(existingTeam.getExternalCompetitionSystemId())) {
						setTeamData(internalAgeClass, existingTeam, team, existingClubs, unmappedClubs,
								existingAthletes, competition);
						iterator.remove();
						return;
					}
				}
			}
			setTeamData(internalAgeClass,
					PersistenceProviderImpl.getInstance().createTeam(team.getTeam().getName(), internalAgeClass), team,
					existingClubs, unmappedClubs, existingAthletes, competition);
		} else {
			setTeamData(internalAgeClass, null, team, existingClubs, unmappedClubs, existingAthletes, competition);
		}
	}

	/**
	 * With a null internalTeam only the athletes are processed. Otherwise the name, external id
	 * and billing club are written before the squad check, so a mismatch exception leaves those
	 * changes on the team. Example: a team whose squad belongs to age class U12, imported under
	 * U14, throws TEAM_SQUAD_AGECLASS_MISMATCH_WARNING, and its age class is not changed.
	 */
	private void setTeamData(final AgeClass internalAgeClass, final Team internalTeam, final ImportTeamType team,
			final List<Club> existingClubs, final Set<Club> unmappedClubs, final List<Athlete> existingAthletes,
			Competition competition) throws PersistenceException, ApjRuntimeException {
		if (internalTeam != null) {
			internalTeam.setName(team.getTeam().getName());
			internalTeam.setExternalCompetitionSystemId(team.getTeam().getLADVID());

			final Club billingClub = getOrCreateClub(team.getBillingClub(), existingClubs, unmappedClubs, competition);
			internalTeam.setBillingClub(billingClub);
			final Squad squad = internalTeam.getSquad();
			if (squad != null) {
				final AgeClass squadAgeClass = squad.getAgeClass();
				if (squadAgeClass != null && !squadAgeClass.equals(internalAgeClass)) {
					throw new PersistenceException(KnownExceptions.TEAM_SQUAD_AGECLASS_MISMATCH_WARNING);
				}
			}
			internalTeam.setAgeClass(internalAgeClass);
		}

		// Athletes are imported even when internalTeam is null; each one then gets a null team.
		for (final ImportAthleteType athlete : team.getAthlete()) {
			importAthlete(internalTeam, athlete, existingClubs, unmappedClubs, existingAthletes, competition);
		}
	}

	/**
	 * Athletes are matched by LADV id against the remaining existing athletes. A match is updated
	 * and removed from the list so it is not deleted at the end. With no id or no match, a new
	 * athlete is created with empty names, which setAthleteData then overwrites.
	 */
	private void importAthlete(final Team internalTeam, final ImportAthleteType athlete,
			final List<Club> existingClubs, final Set<Club> unmappedClubs, final List<Athlete> existingAthletes,
			Competition competition) throws PersistenceException, ApjRuntimeException {
		if (athlete.getAthlete().getLADVID() != null) {
			for (final Iterator<Athlete> iterator = existingAthletes.iterator(); iterator.hasNext();) {
				final Athlete existingAthlete = iterator.next();
				if (athlete.getAthlete().getLADVID().equals(existingAthlete.getExternalCompetitionSystemId())) {
					setAthleteData(existingAthlete, athlete, internalTeam, existingClubs, unmappedClubs,
							existingAthletes, competition);
					iterator.remove();
					return;
				}
			}
		}
		setAthleteData(PersistenceProviderImpl.getInstance().createAthlete("", "", competition, null, null), athlete,
				internalTeam, existingClubs, unmappedClubs, existingAthletes, competition);
	}

	private void setAthleteData(final Athlete internalAthlete, final ImportAthleteType athlete, final Team team,
			final List<Club> existingClubs, final Set<Club> unmappedClubs, final List<Athlete> existingAthletes,
			Competition competition) throws PersistenceException, ApjRuntimeException {
		internalAthlete.setForeName(athlete.getAthlete().getName().getGivenName());
		internalAthlete.setSurName(athlete.getAthlete().getName().getSurName());
		internalAthlete.setExternalCompetitionSystemId(athlete.getAthlete().getLADVID());

		// The athlete's own club goes through the same shared lookup as team billing clubs, so
		// both can resolve to the same Club object.
		final Club billingClub = getOrCreateClub(athlete.getClub(), existingClubs, unmappedClubs, competition);
		internalAthlete.setClub(billingClub);

		internalAthlete.setTeam(team, false);
		internalAthlete.setYearOfBirth(athlete.getAthlete().getYearOfBirth());
		// Only MALE and FEMALE map directly; any other imported gender constant becomes
		// NOT_SPECIFIED.
		switch (athlete.getAthlete().getGender()) {
		case MALE:
			internalAthlete.setGender(GenderType.MALE);
			break;
		case FEMALE:
			internalAthlete.setGender(GenderType.FEMALE);
			break;
		default:
			internalAthlete.setGender(GenderType.NOT_SPECIFIED);
		}
	}

	/**
	 * Returns null when no club is given. Otherwise it looks up existingClubs by LADV id.
	 * unmappedClubs.remove returns true only on the first match, so setClubData runs once per
	 * existing club. New clubs are added to existingClubs but never to unmappedClubs, so later
	 * references reuse them and they are never removed. Example: two athletes naming a new club id
	 * X; the first creates club X, and the second finds it and returns it unchanged.
	 */
	private Club getOrCreateClub(final ImportClubType billingClub, final List<Club> existingClubs,
			final Set<Club> unmappedClubs, final Competition competition) throws PersistenceException {
		if (billingClub == null) {
			return null;
		}

		if (billingClub.getClub().getLADVID() != null) {
			for (final Iterator<Club> iterator = existingClubs.iterator(); iterator.hasNext();) {
				final Club club = iterator.next();
				if (billingClub.getClub().getLADVID().equals(club.getExternalCompetitionSystemId())) {
					if (unmappedClubs.remove(club))
						setClubData(club, billingClub);
					return club;
				}
			}
		}
		// The club is created with empty strings for its two other fields; setClubData then fills
		// in the name, id and billing address.
		final Club newClub = PersistenceProviderImpl.getInstance().createClub(billingClub.getClub().getName(), "", "",
				competition);
		existingClubs.add(newClub);
		setClubData(newClub, billingClub);
		return newClub;
	}

	/**
	 * Overwrites the club's name, external id and billing address with the imported values.
	 */
	private void setClubData(final Club club, final ImportClubType billingClub) throws PersistenceException {
		club.setName(billingClub.getClub().getName());
		club.setExternalCompetitionSystemId(billingClub.getClub().getLADVID());
		club.setBillingAddress(billingClub.getClub().getBillingAddress());
	}

	@Override
	public String getProviderTypeId() {
		// The provider id is the name of the LADV constant of the import stream format type.
		return ParticipantsImportStreamFormatType.LADV.name();
	}

}
