/*
 * Persists a team that belongs to an age class, and through it to a competition; the team can be
 * placed in a squad at an order index and billed to a club. The setters for age class and billing
 * club, and assignSquad, reject objects from another competition with a PersistenceException.
 * Athlete add and remove events are passed on to the current squad. An added athlete can also
 * trigger the automatic choice of the billing club from the clubs of the team's athletes.
 * Member-count and gender rules of the age class are checked against data fetched from
 * PersistenceProviderImpl, and getSoapType builds the service type in full or short form.
 */
package de.daltalix.junior.persistence;

import de.daltalix.daltalix.junior.TeamType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.businessobjects.AgeClassInterface;
import de.daltalix.junior.businessobjects.AgeClassSetable;
import de.daltalix.junior.businessobjects.TeamInterface;
import de.daltalix.junior.persistence.core.ApjDataBaseObjectWithCustomId;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.jaxb.IDAdapter;
import de.daltalix.junior.tools.CharTool;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "Team")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class Team implements TeamInterface, ApjDataBaseObjectWithCustomId,
		AbstractAthlete, ExternalCompetitionSystemMapable, AgeClassSetable {

	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(IDAdapter.class)
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;

	@Column(name = "NAME")
	private String name;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "AC_ID")
	private AgeClass ageClass;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "SQUAD_ID")
	private Squad squad;

	/**
	 * Position inside the squad. It is null until assigned, but getSquadOrderIndex reports null as
	 * 0.
	 */
	@Column(name = "SquadOrderIndex")
	private Integer squadOrderIndex;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "BILLINGCLUB_ID")
	private Club billingClub;

	/**
	 * Drawn from the competition in the constructor when a competition can be reached. getSoapType
	 * sends it as the barcode.
	 */
	@Column(name = "CUSTOM_ID")
	private Integer customId = null;

	@Column(name = "EXT_CS_ID")
	private String extCSId;

	/**
	 * Not persisted, so an instance loaded from the database starts with automatic billing-club
	 * updates switched off.
	 */
	@Transient
	private transient boolean billingClubAutoSetup = false;

	@Override
	public ID getId() {
		return new ID(this.id);
	}

	public Team() {

	}

	/**
	 * The age class must be non-null, because getCompetition reads the competition through it. The
	 * name is cleaned and validated before the custom ID is drawn, so an empty name throws without
	 * using up a number.
	 */
	public Team(final String name, final AgeClass ageClass)
			throws PersistenceException {
		this.ageClass = ageClass;
		this.setName(name);
		this.squad = null;
		this.squadOrderIndex = null;
		this.billingClub = null;
		if (this.getCompetition() != null) {
			this.customId = this.getCompetition().generateNextCustomId(
					this.getClass());
		}
	}

	@Override
	public Integer getCustomId() {
		return this.customId;
	}

	public TeamType getSoapType() throws PersistenceException {
		return this.getSoapType(false);
	}

	/**
	 * checkTransaction(false) is called first. With shortinfo true, the squad data and the athlete
	 * count are left out, and the count is the part that needs a provider query. The billing club
	 * is sent in its short form in both cases.
	 */
	public TeamType getSoapType(boolean shortinfo)
			throws PersistenceException {

        PersistenceProviderImpl.getInstance().checkTransaction(false);
		final TeamType tt = new TeamType();
		tt.setTeamID(this.getId().getSoapId());
		tt.setAgeClass(this.ageClass.getSoapType());
		tt.setName(this.name);
		tt.setExternalCompetitionSystemId(this
				.getExternalCompetitionSystemId());
		final Club club = this.getBillingClub();
		if (club != null) {
			tt.setBillingClub(club.getSoapShortType());
		}
		if (!shortinfo) {
			if (this.getSquad() != null) {
				tt.setSquadID(this.getSquad().getId().getSoapId());
				tt.setSquadInfo(this.getSquad().getInfoDataSoapType());
			}
			tt.setNoOfAthletes(PersistenceProviderImpl.getInstance().getAthleteCountOfTeam(this));
		}
		tt.setBarcode(this.getCustomId());
		return tt;
	}

	public Club getBillingClub() {
		return this.billingClub;
	}

	/**
	 * Passing null clears the billing club without any check. A club is accepted only when its
	 * competition equals the team's.
	 */
	public void setBillingClub(final Club billingClub)
			throws PersistenceException {
		if (billingClub != null
				&& ! billingClub.getCompetition().equals(this.getCompetition())) {
			throw new PersistenceException(
					KnownExceptions.TEAM_CLUB_COMPETITION_MISMATCH_P2,
					this.getName(), billingClub.getName());
		}
		this.billingClub = billingClub;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void setName(final String name)
			throws PersistenceException {
		// The name is passed through CharTool.removeIllegalChars before the check. A name that
		// cleans down to null or an empty string is rejected and the old name is kept.
		String cleanName = CharTool.removeIllegalChars(name);
		if (cleanName == null || "".equals(cleanName))
			throw new PersistenceException(
					KnownExceptions.EMPTY_TEAM_NAME);
		this.name = cleanName;
	}

	public void setAgeClass(final AgeClass ageClass)
			throws PersistenceException {
		// The competition check runs only when an age class is already set, and in that case the
		// new one must be non-null. The first assignment accepts any value.
		if (this.ageClass != null
				&& !ageClass.getCompetition().equals(this.getCompetition())) {
			throw new PersistenceException(
					KnownExceptions.AGECLASS_TEAM_COMPETITION_MISMATCH_P2,
					ageClass.getName(), this.getName());
		}
		this.ageClass = ageClass;
	}

	@Override
	public Squad getSquad() {
		return this.squad;
	}

	public Integer getSquadOrderIndex() {
		if (this.squadOrderIndex == null)
			return 0;
		return this.squadOrderIndex;
	}

	/**
	 * A team without an age class always passes. Otherwise the member count must reach the minimum
	 * and, when the maximum is zero or more, must not exceed it, so a negative maximum means no
	 * upper limit. For example, with min 2 and max -1, five members pass and one fails.
	 */
	public boolean checkNoOfTeamMembers() throws PersistenceException {
		AgeClass teamAgeClass = this.getAgeClass();
		if (teamAgeClass == null)
			return true;
		PersistenceProviderImpl.getInstance().checkTransaction(
				false);
		Integer teamMembers = PersistenceProviderImpl
				.getInstance().getNoOfAthletesOfTeam(this);

		if (teamMembers < teamAgeClass.getMinTeamMembers())
			return false;
		if (teamAgeClass.getMaxTeamMembers() >= 0
				&& teamMembers > teamAgeClass.getMaxTeamMembers())
			return false;
		return true;
	}

	/**
	 * The old squad is notified before the field changes, and the new squad is notified only after
	 * the field and index are set. The method returns the previous squad, which may be null.
	 */
	public Squad assignSquad(final Squad newSquad, final Integer index,
			boolean forceRemoveAssignedResults) throws PersistenceException, ApjRuntimeException {

		final Squad oldSquad = this.squad;
		if (oldSquad != null) {
			oldSquad.teamRemovedEvent(this, newSquad,
					forceRemoveAssignedResults);
		}
		this.squad = newSquad;
		if (newSquad == null) {
			// Leaving a squad stores 0 rather than null as the index.
			this.squadOrderIndex = 0;
		} else {
			if (!newSquad.getCompetition().equals(
					this.getCompetition())) {
				throw new PersistenceException(
						KnownExceptions.TEAM_SQUAD_COMPETITION_MISMATCH_P2,
						this.getName(), this.squad.getName());
			}
			this.setSquadOrderIndex(index);
			newSquad.teamAddedEvent(this);
		}
		return oldSquad;
	}

	public void setSquadOrderIndex(final Integer newIndex) {
		this.squadOrderIndex = newIndex;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof Team) {
			// Teams are equal when their names match and their age classes are equal or both null.
			// Squad, club and id play no part. The other team's name must be non-null.
			if (! ((Team) obj).getName().equals(this.name)) {
				return false;
			}
			if (this.ageClass != null) {
				if (! this.ageClass.equals(((Team) obj).getAgeClass())) {
					return false;
				}
			} else if (((Team) obj).getAgeClass() != null) {
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Uses only the name, which equal teams always share, so it stays consistent with equals.
		return this.getName().hashCode();
	}

	public AgeClass getAgeClass() {
		return this.ageClass;
	}

	@Override
	public Competition getCompetition() {
		return this.getAgeClass().getCompetition();
	}

	public void athleteRemovedEvent(final Athlete athlete,
			final Squad newSquad, final boolean forceRemoveAssignedResults)
			throws PersistenceException {
		// Forwarded only while the team is in a squad. The billing club is not recalculated when
		// an athlete leaves.
		if (this.getSquad() != null) {
			this.getSquad()
					.teamAthleteRemovedEvent(this, athlete, newSquad, forceRemoveAssignedResults);
		}
	}

	public void athleteAddedEvent(final Athlete athlete)
			throws PersistenceException, ApjRuntimeException {
		if (this.getSquad() != null) {
			this.getSquad().teamAthleteAddedEvent(this, athlete);
		}
		// The billing club is worked out after the squad has handled the new athlete.
		this.determineBillingClub(athlete);
	}

    /**
     * Calls checkTransaction(true) first, and an athlete without a club changes nothing. With
     * auto-setup on, a billing club that differs from the athlete's club is replaced by the club
     * most common among the team's athletes, and a missing billing club takes the athlete's club.
     * With auto-setup off, a team without a billing club adopts the athlete's club only if that
     * athlete is its sole member, and this also switches auto-setup on.
     */
    private void determineBillingClub(final Athlete athlete) throws PersistenceException {
        PersistenceProviderImpl.getInstance().checkTransaction(true);
        if (athlete.getClub() == null) {
            return;
        }
        if (this.billingClubAutoSetup) {
            final Club curBillingClub = this.getBillingClub();
            if (curBillingClub != null) {
                if (!curBillingClub.equals(athlete.getClub())) {
                    final Set<Athlete> athletesOfTeam = PersistenceProviderImpl.getInstance().getAthletesOfTeam(this);
                    final HashMap<Club, Integer> clubCounter = new HashMap<Club, Integer>();
                    for (final Athlete ath : athletesOfTeam) {
                        final Club club = ath.getClub();
                        // put returns the previous count. When there was one, it is incremented
                        // and stored again, so each club ends with its number of athletes: clubs
                        // A, A, B give A=2 and B=1.
                        Integer oldValue = clubCounter.put(club, 1);
                        if (oldValue != null) {
                            oldValue++;
                            clubCounter.put(club, oldValue);
                        }
                    }
                    // Athletes without a club are counted under the null key, which is dropped
                    // here so that null is never picked as the billing club.
                    clubCounter.remove(null);
                    Club maxClub = null;
                    Integer maxCount = Integer.valueOf(0);
                    for (final Map.Entry<Club, Integer> entry : clubCounter.entrySet()) {
                        // Strict greater-than keeps the first maximum met in HashMap iteration
                        // order, so a tie between clubs has no fixed winner.
                        if (entry.getValue().intValue() > maxCount.intValue()) {
                            maxCount = entry.getValue();
                            maxClub = entry.getKey();
                        }
                    }
                    this.setBillingClub(maxClub);
                }
            }
            else {
                this.setBillingClub(athlete.getClub());
            }
        }
        else if (this.getBillingClub() == null) {
            final Set<Athlete> athletesOfTeam2 = PersistenceProviderImpl.getInstance().getAthletesOfTeam(this);
            // Taking the new athlete out of the set means an empty set signals that this athlete
            // is the only member.
            athletesOfTeam2.remove(athlete);
            if (athletesOfTeam2.isEmpty()) {
                this.billingClubAutoSetup = true;
                this.setBillingClub(athlete.getClub());
            }
        }
    }

	@Override
	public Team getTeam() {
		return this;
	}

	@Override
	public Set<AgeClassInterface> getAgeClasses() throws PersistenceException {
		HashSet<AgeClassInterface> result = new HashSet<AgeClassInterface>();
		// Holds the age class, or nothing when the team has none.
		result.add(this.getAgeClass());
		result.remove(null);
		return result;
	}

	/**
	 * Both genders must each reach minMembersPerGender members. Both targets are counted down, and
	 * the method returns as soon as both reach zero. With minimum 1, the genders MALE, MALE,
	 * FEMALE return true at the third entry. Null entries and any other gender are skipped, and a
	 * minimum of 0 always passes.
	 */
	public boolean checkGenderMix() throws PersistenceException {
		int minMembersPerGender = this.getAgeClass().getMinMembersPerGender();
		if (minMembersPerGender == 0)
			return true;

		Collection<Gender> genColl = PersistenceProviderImpl.getInstance()
				.getGendersOfTeam(this);
		int wToReach = minMembersPerGender;
		int mToReach = minMembersPerGender;
		for (Gender g : genColl)
			if (g != null) {
				switch (g) {
				case MALE:
					mToReach--;
					break;
				case FEMALE:
					wToReach--;
					break;
				}
				if ((mToReach <= 0) && (wToReach <= 0))
					return true;
			}

		return false;
	}

	public boolean checkMaxGender(Gender genderToCheck)
			throws PersistenceException {
		int maxMembersPerGender = -1;

		// A gender other than MALE or FEMALE keeps the limit at -1 and therefore passes.
		switch (genderToCheck) {
		case MALE:
			maxMembersPerGender = this.getAgeClass().getMaxMaleMembers();
			break;
		case FEMALE:
			maxMembersPerGender = this.getAgeClass().getMaxFemaleMembers();
			break;
		}
		if (maxMembersPerGender < 0)
			return true;

		Collection<Gender> genColl = PersistenceProviderImpl.getInstance()
				.getGendersOfTeam(this);
		for (Gender g : genColl)
			if (g != null)
				if (genderToCheck.equals(g)) {
					// Each matching member uses up one place, and the check fails once the limit
					// drops below zero. A maximum of 2 allows two members and rejects a third.
					maxMembersPerGender--;
					if (maxMembersPerGender < 0)
						return false;
				}

		return true;
	}

	@Override
	public String getExternalCompetitionSystemId() {
		return this.extCSId;
	}

	@Override
	public void setExternalCompetitionSystemId(String id) {
		this.extCSId = id;

	}
}
