/*
 * Persists a squad of one competition with a position in the competition's squad order, an
 * optional display name and an optional age class of the same competition. Team and athlete
 * changes arrive through the four event methods, which add the performer to, or remove it from,
 * the disciplines assigned to this squad via ParticipantAssignmentHelper. Order index and id drive
 * compareTo, the name and order index fill the SOAP views, and equality rests on the database id
 * alone.
 */
package de.daltalix.junior.persistence;

import de.daltalix.daltalix.junior.SquadAssignmentType;
import de.daltalix.daltalix.junior.SquadInfoDataType;
import de.daltalix.daltalix.junior.SquadType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.businessobjects.IDObject;
import de.daltalix.junior.disciplinsetup.AbstractAthleteList;
import de.daltalix.junior.disciplinsetup.ParticipantAssignmentHelper;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.jaxb.IDAdapter;
import de.daltalix.junior.tools.CharTool;

import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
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
 * A squad (Riege): an ordered group of teams that start together in the
 * disciplines the squad is assigned to.
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "Squad")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class Squad implements IDObject, ApjDataBaseObject, Comparable<Squad> {

	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(IDAdapter.class)
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;

	/**
	 * Nullable in the database; getOrderIndex reads null as 0.
	 */
	@Column(name = "ORDERINDEX")
	private Integer orderIndex;

	@Column(name = "CUSTOMNAME")
	private String customName;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "AC_ID")
	private AgeClass ageClass;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "COMP_ID")
	private Competition competition;

	protected Squad() {
	}

	/**
	 * Competition is assigned first because setAgeClass checks against it, and the custom name
	 * before the age class so a mismatch message already shows the squad's name. The order index
	 * is stored as given, without the shifting done by setOrderIndex.
	 */
	public Squad(Competition competition, Integer orderIndex, String customName, AgeClass ageClass)
			throws PersistenceException {
		this.competition = competition;
		this.orderIndex = orderIndex;
		setCustomName(customName);
		setAgeClass(ageClass);
	}

	@Override
	public ID getId() {
		return new ID(id);
	}

	@Override
	public Competition getCompetition() {
		return competition;
	}

	/**
	 * Falls back to the order index as text when no custom name is set, e.g. "3"; an empty custom
	 * name counts as none.
	 */
	@Override
	public String getName() {
		if (customName != null && !customName.isEmpty()) {
			return customName;
		}
		return String.valueOf(getOrderIndex());
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = CharTool.removeIllegalChars(customName);
	}

	public AgeClass getAgeClass() {
		return ageClass;
	}

	/**
	 * A null age class is accepted; one from another competition throws
	 * AGECLASS_SQUAD_COMPETITION_MISMATCH with both names and leaves the old value in place.
	 */
	public void setAgeClass(AgeClass ageClass) throws PersistenceException {
		if (ageClass != null && !ageClass.getCompetition().equals(getCompetition())) {
			throw new PersistenceException(KnownExceptions.AGECLASS_SQUAD_COMPETITION_MISMATCH_P2, ageClass.getName(),
					getName());
		}
		this.ageClass = ageClass;
	}

	public Integer getOrderIndex() {
		return orderIndex == null ? 0 : orderIndex;
	}

	/**
	 * Places this squad in the competition's order. Example: with highest index 4, a request of 7
	 * or null puts it at 5, while a request of 2 shifts the squads from 2 on and then takes 2.
	 */
	public void setOrderIndex(Integer orderIndex) throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		Integer highest = PersistenceProviderImpl.getInstance().getHighestOrderIndexForSquad(getCompetition());
		int last = highest == null ? 0 : highest;
		// Indexes past the end are clamped to directly after the current highest, so no gap opens
		// at the end of the order.
		if (orderIndex == null || orderIndex > last + 1) {
			this.orderIndex = last + 1;
		} else {
			// Set to 0 before the shift so that during it this squad holds 0 instead of its
			// previous index.
			this.orderIndex = 0;
			PersistenceProviderImpl.getInstance().shiftOrderIndexForSquad(orderIndex, getCompetition());
			this.orderIndex = orderIndex;
		}
	}

	public List<Team> getAssignedTeams() throws PersistenceException {
		return PersistenceProviderImpl.getInstance().getAssignedTeamsForSquad(this);
	}

	/**
	 * Returns null instead of this squad when the discipline runs all squads in one heat; the
	 * result is passed to the removal call below.
	 */
	private Squad getEffectiveSquad(Disciplin disc) {
		if (SquadAssignmentType.ALL_SQUADS_IN_ONE_HEAT.equals(disc.getSquadAssignment())) {
			return null;
		}
		return this;
	}

	/**
	 * Adds the performer to each discipline of this squad, one single-entry list per discipline;
	 * team-result disciplines skip anything that is not a Team.
	 */
	private void addToDisciplins(AbstractAthlete athlete) throws PersistenceException, ApjRuntimeException {
		for (Disciplin disc : PersistenceProviderImpl.getInstance().getDisciplinsForSquad(this)) {
			if (disc.isTeamResult() && !(athlete instanceof Team)) {
				continue;
			}
			AbstractAthleteList list = new AbstractAthleteList(disc.isTeamResult());
			list.addAthlete(athlete);
			ParticipantAssignmentHelper.insertAbstractAthletesToDisc(list, disc);
		}
	}

	/**
	 * Removes the performer from each discipline of this squad; results are kept only in a
	 * discipline that the new squad also has, so with no new squad none are kept by that rule.
	 */
	private void removeFromDisciplins(AbstractAthlete athlete, Squad newSquad, boolean forceRemoveAssignedResults)
			throws PersistenceException {
		Set<Disciplin> newDiscs = null;
		if (newSquad != null) {
			newDiscs = PersistenceProviderImpl.getInstance().getDisciplinsForSquad(newSquad);
		}
		for (Disciplin disc : PersistenceProviderImpl.getInstance().getDisciplinsForSquad(this)) {
			boolean keepResults = newDiscs != null && newDiscs.contains(disc);
			ParticipantAssignmentHelper.removeAbstractAthleteFromDisc(athlete, getEffectiveSquad(disc), keepResults,
					disc, forceRemoveAssignedResults);
		}
	}

	public void teamAddedEvent(Team team) throws PersistenceException, ApjRuntimeException {
		addToDisciplins(team);
	}

	public void teamRemovedEvent(Team team, Squad newSquad, boolean forceRemoveAssignedResults)
			throws PersistenceException {
		removeFromDisciplins(team, newSquad, forceRemoveAssignedResults);
	}

	public void teamAthleteAddedEvent(Team team, Athlete athlete) throws PersistenceException, ApjRuntimeException {
		addToDisciplins(athlete);
	}

	public void teamAthleteRemovedEvent(Team team, Athlete athlete, Squad newSquad,
			boolean forceRemoveAssignedResults) throws PersistenceException {
		removeFromDisciplins(athlete, newSquad, forceRemoveAssignedResults);
	}

	/**
	 * Carries only custom name and order index, with a null order index sent as 0; getSoapType
	 * adds the squad id.
	 */
	public SquadInfoDataType getInfoDataSoapType() {
		SquadInfoDataType result = new SquadInfoDataType();
		result.setCustomName(customName);
		result.setOrderIndex(getOrderIndex());
		return result;
	}

	public SquadType getSoapType() {
		SquadType result = new SquadType();
		result.setSquadID(getId().getSoapId());
		result.setCustomName(customName);
		result.setOrderIndex(getOrderIndex());
		return result;
	}

	/**
	 * Sorts by order index, null counted as 0, then by database id to break ties.
	 */
	@Override
	public int compareTo(Squad o) {
		int result = getOrderIndex().compareTo(o.getOrderIndex());
		if (result == 0) {
			result = getId().getId().compareTo(o.getId().getId());
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// A squad whose id is null or 0 equals only itself, so two unsaved squads never match on
		// 0.
		if (obj instanceof Squad && id != null && id != 0L) {
			return id.equals(((Squad) obj).id);
		}
		return false;
	}

	/**
	 * Equal ids give equal hashes, and a null id hashes to 0.
	 */
	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}
}
