/*
 * Persistent athlete that JPA stores and JAXB writes to XML. It belongs to one competition and may
 * point to a club and a team of that same competition. The setters pass names through CharTool and
 * reject a club or team from another competition. Barcodes are coordinated with the competition:
 * the constructor draws one, and setCustomBarcode checks uniqueness through the persistence
 * provider before advancing the competition's counter. setTeam notifies the old and the new team
 * of the move. Identity, ordering and hashing rest on the generated id.
 */
package de.daltalix.junior.persistence;

import de.daltalix.daltalix.junior.AthleteNameType;
import de.daltalix.daltalix.junior.AthleteType;
import de.daltalix.daltalix.junior.GenderType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.businessobjects.AgeClassInterface;
import de.daltalix.junior.businessobjects.AgeClassSetable;
import de.daltalix.junior.businessobjects.AthleteInterface;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.jaxb.IDAdapter;
import de.daltalix.junior.tools.CharTool;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

/**
 * A single athlete of a competition, optionally member of a team and a club.
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "Athlete")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class Athlete implements AbstractAthlete, ApjDataBaseObject, AthleteInterface, AgeClassSetable,
		ExternalCompetitionSystemMapable, Comparable<Athlete> {

	/**
	 * Starts at 0 until JPA assigns an id. equals treats 0 and null as unsaved, so such an athlete
	 * equals only itself.
	 */
	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(IDAdapter.class)
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;

	@Column(name = "FNAME")
	private String forename;

	@Column(name = "NAME")
	private String surname;

	/**
	 * Null means "not specified"; getGender turns null into GenderType.NOT_SPECIFIED rather than
	 * returning null.
	 */
	@Column(name = "GENDER")
	@Enumerated(EnumType.STRING)
	private Gender gender = null;

	@Column(name = "YEAROB")
	private Integer yearOfBirth = null;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "COMP_ID")
	private Competition competition;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "TEAM_ID")
	private Team team;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "CLUB_ID")
	private Club club;

	/**
	 * Unique within the competition: setCustomBarcode rejects a value that another athlete already
	 * holds.
	 */
	@Column(name = "BARCODE")
	private Integer customBarcode;

	@Column(name = "EXT_CS_ID")
	private String extCSId;

	protected Athlete() {
	}

	/**
	 * The competition is assigned first because setClub compares the club's competition with
	 * getCompetition(). If the competition is null, any non-null club is rejected, because
	 * Competition.equals(null) is false.
	 */
	public Athlete(String foreName, String surName, Competition competition, Club club) throws PersistenceException {
		this.competition = competition;
		setForeName(foreName);
		setSurName(surName);
		setClub(club);
		if (competition != null) {
			// Draws one barcode from the competition counter. For example, a counter of 5 gives
			// this athlete 5 and leaves the counter at 6. With no competition the barcode stays
			// null.
			customBarcode = competition.allocateAthleteBarcodes(1);
		}
	}

	@Override
	public ID getId() {
		return new ID(id);
	}

	@Override
	public Competition getCompetition() {
		return competition;
	}

	@Override
	public String getName() {
		// String concatenation turns a null part into "null", for example "null Smith".
		return getForeName() + " " + getSurName();
	}

	@Override
	public String getForeName() {
		return forename;
	}

	@Override
	public void setForeName(String foreName) {
		this.forename = CharTool.removeIllegalChars(foreName);
	}

	@Override
	public String getSurName() {
		return surname;
	}

	@Override
	public void setSurName(String surName) {
		this.surname = CharTool.removeIllegalChars(surName);
	}

	@Override
	public void flipName() {
		String newSurName = getForeName();
		setForeName(getSurName());
		setSurName(newSurName);
	}

	@Override
	public GenderType getGender() {
		if (gender == null) {
			return GenderType.NOT_SPECIFIED;
		}
		return gender.getSoapType();
	}

	@Override
	public void setGender(GenderType gender) {
		this.gender = gender == null ? null : Gender.fromSoapType(gender);
	}

	@Override
	public Integer getYearOfBirth() {
		return yearOfBirth;
	}

	@Override
	public void setYearOfBirth(Integer yearOfBirth) {
		this.yearOfBirth = yearOfBirth;
	}

	public Integer getCustomBarcode() {
		return customBarcode;
	}

	public void setCustomBarcode(Integer barcode) throws PersistenceException {
		// A null argument or an unchanged value is a no-op, so this setter never clears the
		// barcode.
		if (barcode == null || barcode.equals(customBarcode)) {
			return;
		}
		Athlete other;
		try {
			// A failed lookup counts as "no other holder", so it cannot block the assignment.
			other = PersistenceProviderImpl.getInstance().getAthleteByCustomBarcode(competition, barcode);
		} catch (PersistenceException e) {
			other = null;
		}
		// Uses an identity check, so the same in-memory athlete may keep its own barcode.
		if (other != null && other != this) {
			throw new PersistenceException(KnownExceptions.CUSTOM_ATHLETE_BARCODE_ALREADY_OCCUPIED_P2, getName(),
					other.getName());
		}
		// Advances the competition counter past the barcode, so later allocations skip it. For
		// example, barcode 10 with a counter of 6 moves the counter to 11, while barcode 3 leaves
		// it at 6. The counter is updated first, so an overflow exception leaves the field
		// unchanged.
		competition.athleteBarcodeUsed(barcode);
		this.customBarcode = barcode;
	}

	public Club getClub() {
		return club;
	}

	public void setClub(Club club) throws PersistenceException {
		// Competition.equals compares ids, so if the competition is still unsaved, a club matches
		// only when it holds the very same competition instance.
		if (club != null && !club.getCompetition().equals(getCompetition())) {
			throw new PersistenceException(KnownExceptions.CLUB_ATHLETE_COMPETITION_MISMATCH_P2, getName(),
					club.getName());
		}
		this.club = club;
	}

	@Override
	public Team getTeam() {
		return team;
	}

	public void setTeam(Team team, Boolean forceRemoveAssignedResults) throws PersistenceException,
			ApjRuntimeException {
		Team oldTeam = this.team;
		// Reassigning the same team, compared by identity, fires no events.
		if (oldTeam == team) {
			return;
		}
		if (team != null && !team.getCompetition().equals(getCompetition())) {
			throw new PersistenceException(KnownExceptions.TEAM_ATHLETE_COMPETITION_MISMATCH_P2, team.getName(),
					getName());
		}
		// A null flag counts as false.
		boolean force = forceRemoveAssignedResults != null && forceRemoveAssignedResults;
		if (oldTeam != null) {
			// The old team is notified before the field changes and receives the new team's squad,
			// or null. If it throws, the athlete stays in the old team.
			oldTeam.athleteRemovedEvent(this, team == null ? null : team.getSquad(), force);
		}
		this.team = team;
		if (team != null) {
			// The add event fires only after the field is set, so the new team already sees this
			// athlete pointing to it.
			team.athleteAddedEvent(this);
		}
	}

	@Override
	public Squad getSquad() {
		return team == null ? null : team.getSquad();
	}

	public Set<Bib> getAssignedBibs() throws PersistenceException {
		// A null list gives an empty set. Bibs with the same number and competition collapse into
		// one entry, because that is how Bib.equals works.
		List<Bib> bibs = PersistenceProviderImpl.getInstance().getBibsOfAthlete(this, null);
		Set<Bib> result = new HashSet<Bib>();
		if (bibs != null) {
			result.addAll(bibs);
		}
		return result;
	}

	@Override
	public Set<AgeClassInterface> getAgeClasses() {
		Set<AgeClassInterface> result = new HashSet<AgeClassInterface>();
		// Age classes come only from the team; without a team, or with a team that has no age
		// class, the set is empty.
		if (team != null && team.getAgeClass() != null) {
			result.add(team.getAgeClass());
		}
		return result;
	}

	@Override
	public String getExternalCompetitionSystemId() {
		return extCSId;
	}

	@Override
	public void setExternalCompetitionSystemId(String id) {
		this.extCSId = id;
	}

	public AthleteType getSoapType() throws PersistenceException {
		return getSoapType(false);
	}

	public AthleteType getSoapType(boolean shortInfo) throws PersistenceException {
		AthleteType result = new AthleteType();
		result.setAthleteID(getId().getSoapId());
		AthleteNameType name = new AthleteNameType();
		name.setGivenName(getForeName());
		name.setSurName(getSurName());
		result.setName(name);
		result.setGender(getGender());
		result.setYearOfBirth(getYearOfBirth());
		// Both the barcode and the custom barcode carry the same value.
		result.setBarcode(customBarcode);
		result.setCustomBarcode(customBarcode);
		for (Bib bib : getAssignedBibs()) {
			result.getBib().add(bib.getBib());
		}
		if (team != null) {
			result.setTeam(team.getSoapType(shortInfo));
		}
		if (club != null) {
			result.setClub(club.getSoapShortType());
		}
		return result;
	}

	@Override
	public int compareTo(Athlete o) {
		// A null id sorts as 0, so unsaved athletes compare as equal to each other.
		return Long.compare(id == null ? 0L : id, o.id == null ? 0L : o.id);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// An unsaved athlete (id null or 0) equals only itself; saved athletes are equal when
		// their ids match.
		if (obj instanceof Athlete && id != null && id != 0L) {
			return id.equals(((Athlete) obj).id);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Equal ids give equal hashes, which keeps hashCode consistent with equals.
		return id == null ? 0 : id.hashCode();
	}
}
