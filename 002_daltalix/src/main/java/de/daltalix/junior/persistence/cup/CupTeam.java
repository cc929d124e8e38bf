/*
 * Groups the teams of a cup's competitions that stand for the same team into one cup team, using
 * the CUPTEAMMAP join table. addCompItem allows at most one team per competition, and a team may
 * belong to only one cup team of the cup. A distance, built from name similarity plus a small
 * penalty for an unmatched age class, decides through SimilarityHelper whether a team matches
 * perfectly, is similar, or is different. Cup.addItems drives assignIfFits and addCompItem, and
 * modifiedItem re-runs the assignment when a team changes. assignmentCompleted records whether the
 * grouping needs no further review.
 */
package de.daltalix.junior.persistence.cup;

import de.daltalix.daltalix.junior.CupTeamType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AgeClassInterface;
import de.daltalix.junior.businessobjects.AgeClassSetable;
import de.daltalix.junior.businessobjects.TeamInterface;
import de.daltalix.junior.cup.tools.Similarity;
import de.daltalix.junior.cup.tools.SimilarityHelper;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.jaxb.IDAdapter;
import de.daltalix.junior.tools.CharTool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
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
 * A team of a cup: groups the teams of the cup's competitions that are the
 * same team.
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "CupTeam")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class CupTeam implements TeamInterface, ApjDataBaseObject, ParticipationChecker, AgeClassSetable,
		CupAssociationHandler<Team>, Comparable<CupTeam> {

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
	@JoinColumn(name = "CUP_ID")
	private Cup cup;

	/**
	 * The teams of the competitions grouped here. The list is created in initFromBaseObject.
	 */
	@ManyToMany
	@JoinTable(name = "CUPTEAMMAP",
			joinColumns = { @JoinColumn(name = "CupTeam", referencedColumnName = "id") },
			inverseJoinColumns = { @JoinColumn(name = "Team", referencedColumnName = "id") })
	private List<Team> compItems;

	/**
	 * This is cleared whenever a team is added by something other than a perfect match, or a
	 * change makes a team only similar.
	 */
	@Column(name = "assComplete")
	private boolean assignmentCompleted;

	/**
	 * This acts as the initializer after creation. It copies the team's name but does not add the
	 * team; the caller adds it.
	 */
	@Override
	public void initFromBaseObject(Cup cup, Team item) throws PersistenceException {
		setName(item.getName());
		this.cup = cup;
		this.compItems = new ArrayList<Team>();
		this.assignmentCompleted = false;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) throws PersistenceException {
		String cleanName = CharTool.removeIllegalChars(name);
		// Unlike Cup.setName, the name is not trimmed before the empty check, so a name of only
		// spaces is accepted.
		if (cleanName == null || "".equals(cleanName)) {
			throw new PersistenceException(KnownExceptions.EMPTY_TEAM_NAME);
		}
		this.name = cleanName;
	}

	public boolean isAssigmentCompleted() {
		return assignmentCompleted;
	}

	@Override
	public void setAssignmentCompleted(boolean assignmentCompleted) {
		this.assignmentCompleted = assignmentCompleted;
	}

	@Override
	public Collection<Team> getCompetitionItems() {
		// Returns a copy as a set, so callers cannot change the mapping.
		return new HashSet<Team>(compItems);
	}

	@Override
	public void addCompItem(Team team, Similarity similarity, boolean transitiveReassignment)
			throws PersistenceException, ApjRuntimeException {
		// There are three checks, in this order: already in this cup team, already in another cup
		// team of the cup, and the same competition already represented. Only the last throws
		// CompetitionAlreadyReferencedException, which Cup.addItems catches to try other cup
		// items.
		if (compItems.contains(team)) {
			throw new PersistenceException(KnownExceptions.COMPTEAM_ALREADY_ASSIGNED_CUPTEAM_P2, team.getName(),
					getName());
		}
		CupTeam cupItem = PersistenceProviderImpl.getInstance().getCupItem(cup, CupTeam.class, team);
		if (cupItem != null) {
			throw new PersistenceException(KnownExceptions.TEAM_ALREADY_ASSIGNED_TO_CUPTEAM_P2, team.getName(),
					cupItem.getName());
		}
		Competition newCompetition = team.getCompetition();
		for (Team teamOfCup : compItems) {
			if (newCompetition.equals(teamOfCup.getCompetition())) {
				throw new CompetitionAlreadyReferencedException(KnownExceptions.CUPTEAM_HAS_ALREADY_TEAM_OF_COMP_P3,
						team.getName(), getName(), teamOfCup.getName());
			}
		}
		compItems.add(team);
		// A perfect match leaves the flag as it was; any other similarity marks the grouping for
		// review.
		if (!Similarity.PERFECT_MATCH.equals(similarity)) {
			assignmentCompleted = false;
		}
	}

	@Override
	public void removeCompItem(Team team) throws PersistenceException {
		if (!compItems.contains(team)) {
			throw new PersistenceException(KnownExceptions.COMPTEAM_NOT_ASSIGNED_CUPTEAM_P2, team.getName(), getName());
		}
		compItems.remove(team);
	}

	@Override
	public boolean removeIfContains(Team team) throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		if (compItems.contains(team)) {
			removeCompItem(team);
			return true;
		}
		return false;
	}

	@Override
	public void modifiedItem(Team team, boolean transitiveReassignment) throws ApjRuntimeException,
			PersistenceException {
		if (!compItems.contains(team)) {
			throw new PersistenceException(KnownExceptions.COMPTEAM_NOT_ASSIGNED_CUPTEAM_P2, team.getName(), getName());
		}
		// When a change makes a team only similar, the team stays but the grouping needs review.
		// When it becomes different, the team is removed and passed to Cup.addItems again, which
		// may move it to another or a new cup team.
		switch (SimilarityHelper.getSimilarityFromDistance(getDistance(team))) {
		case SIMILAR:
			assignmentCompleted = false;
			break;
		case DIFFERENT:
			List<Team> items = new ArrayList<Team>(1);
			items.add(team);
			getCup().genericRemoveItems(CupTeam.class, items);
			getCup().addItems(items, CupTeam.class, transitiveReassignment);
			break;
		default:
			break;
		}
	}

	@Override
	public double assignIfFits(Team team, boolean transitiveReassignment) throws ApjRuntimeException,
			PersistenceException {
		double distance = getDistance(team);
		Similarity similarity = SimilarityHelper.getSimilarityFromDistance(distance);
		switch (similarity) {
		case PERFECT_MATCH:
			// The size is checked before adding, so a cup team with one team that gets a perfect
			// match becomes completed. Returning 0 tells Cup.addItems that the team is assigned.
			if (compItems.size() == 1) {
				assignmentCompleted = true;
			}
			addCompItem(team, similarity, transitiveReassignment);
			return 0;
		case SIMILAR:
			return distance;
		default:
			// Different teams return 1.0, which Cup.addItems never treats as similar.
			return 1.0;
		}
	}

	private double getDistance(Team team) throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		// An identical name gives 0. Otherwise SimilarityHelper computes a distance between the
		// names.
		double distance = name.equals(team.getName()) ? 0.0 : SimilarityHelper.getDistance(name, team.getName());
		// The age-class penalty applies only once the cup team holds teams. It adds 0.001 through
		// addMetric when the team's age class maps to no cup age class, or to one this cup team
		// does not have.
		if (team.getAgeClass() != null && !compItems.isEmpty()) {
			CupAgeClass cupAgeClass = cup.mapCupCompAgeClass(team.getAgeClass().getId());
			if (cupAgeClass == null || !getCupAgeClasses().contains(cupAgeClass)) {
				distance = SimilarityHelper.addMetric(distance, 0.001D);
			}
		}
		return distance;
	}

	public Collection<CupAgeClass> getCupAgeClasses() throws PersistenceException {
		Set<CupAgeClass> result = new HashSet<CupAgeClass>();
		// Cup.getAssignedTeams reads from the CupCache inside read-only transactions, and
		// otherwise from this cup team's own items.
		for (Team team : cup.getAssignedTeams(this)) {
			if (team.getAgeClass() != null) {
				CupAgeClass cupAgeClass = cup.mapCupCompAgeClass(team.getAgeClass().getId());
				if (cupAgeClass != null) {
					result.add(cupAgeClass);
				}
			}
		}
		return result;
	}

	@Override
	public Set<AgeClassInterface> getAgeClasses() throws PersistenceException {
		return new HashSet<AgeClassInterface>(getCupAgeClasses());
	}

	@Override
	public Cup getCup() {
		return cup;
	}

	@Override
	public Competition getCompetition() {
		return null;
	}

	/**
	 * Example: a cup team with 2 teams and a minimum of 3 gives false.
	 */
	@Override
	public boolean hasAtLeastCupParticipations(Integer minimumNumber) {
		return getNumberOfParticipations() >= minimumNumber;
	}

	@Override
	public Integer getNumberOfParticipations() {
		return compItems.size();
	}

	@Override
	public int getNoOfItems() {
		return compItems.size();
	}

	@Override
	public void addCustomInfo(CustomCupColumn column, String value) throws PersistenceException {
		// Custom cup columns are not supported for teams, so this always throws.
		throw new PersistenceException(KnownExceptions.CUSTOMINFORMATION_NOT_IMPLEMENTED);
	}

	public CupTeamType getSoapType() throws PersistenceException {
		CupTeamType result = new CupTeamType();
		result.setTeamID(getId().getSoapId());
		result.setName(getName());
		// Only one age class is written, namely the first one the HashSet yields, whose order is
		// not defined.
		for (CupAgeClass cupAgeClass : getCupAgeClasses()) {
			result.setAgeClass(cupAgeClass.getSoapType());
			break;
		}
		return result;
	}

	@Override
	public ID getId() {
		return new ID(id);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// As in Cup, equality by id holds only once the id has been generated.
		if (obj instanceof CupTeam && id != null && id != 0L) {
			return id.equals(((CupTeam) obj).id);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}

	@Override
	public int compareTo(CupTeam o) {
		// Cup teams are ordered by name.
		return getName().compareTo(o.getName());
	}
}
