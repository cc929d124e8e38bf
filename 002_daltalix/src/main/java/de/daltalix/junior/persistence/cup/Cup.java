/*
 * Defines a cup: a named entity with two minimum-age values that groups items of several
 * competitions into cup items. The cup items are athletes, teams and age classes, each a
 * CupAssociationHandler. Lookups go through the PersistenceProviderImpl singleton. Inside a
 * read-only transaction a CupCache is built lazily and used instead; otherwise each lookup scans
 * the cup items. addItems first tries a perfect match, then the nearest similar cup item, and
 * otherwise creates a new cup item. The static helpers apply add, modify and remove to every cup
 * of an item's competition.
 */
package de.daltalix.junior.persistence.cup;

import de.daltalix.daltalix.junior.CupType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.cup.tools.Similarity;
import de.daltalix.junior.persistence.AgeClass;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.core.ApTransactionInfo;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.jaxb.IDAdapter;
import de.daltalix.junior.resultaggregators.CacheObject;
import de.daltalix.junior.tools.CharTool;
import de.daltalix.junior.tools.DefaultCupParam;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

/**
 * A cup: a series of competitions. Its cup age classes, cup teams and cup
 * athletes ({@link CupAssociationHandler}) each group the items of the
 * competitions that are the same age class, team or athlete.
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "Cup")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class Cup implements ApjDataBaseObject {

	/**
	 * These keys name the two default parameters that getDefaultGlobalParams builds from the
	 * stored minimum ages.
	 */
	public static final String PARAM_MIN_AGE_DISC = "Mindestalter Disziplin";
	public static final String PARAM_MIN_AGE_RELAY = "Mindestalter Staffel";

	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(IDAdapter.class)
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;

	@Column(name = "NAME")
	private String name;

	@Column(name = "MIN_AGE_DISC")
	private int minAgeDisc;

	@Column(name = "MIN_AGE_RELAY")
	private int minAgeRelay;

	/**
	 * This is transient, so it is not persisted. It holds the CupCache built by getCache.
	 */
	private transient CacheObject<CupCache> cache = new CacheObject<CupCache>();

	protected Cup() {
	}

	public Cup(String name, int minAgeDisc, int minAgeRelay) throws PersistenceException {
		setName(name);
		this.minAgeDisc = minAgeDisc;
		this.minAgeRelay = minAgeRelay;
	}

	@Override
	public ID getId() {
		return new ID(id);
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Illegal characters are stripped first, then a null or blank result is rejected, and so is
	 * any bracket. For example, "Cup (A)" fails with the brackets error.
	 */
	public void setName(String name) throws PersistenceException {
		String cleanName = CharTool.removeIllegalChars(name);
		if (cleanName == null || "".equals(cleanName.trim())) {
			throw new PersistenceException(KnownExceptions.EMPTY_CUP_NAME);
		}
		if (cleanName.contains("(") || cleanName.contains(")")) {
			throw new PersistenceException(KnownExceptions.NAME_MUST_NOT_CONTAIN_BRACKETS_P1, cleanName);
		}
		this.name = cleanName;
	}

	public int getMinAgeDisc() {
		return minAgeDisc;
	}

	public int getMinAgeRelay() {
		return minAgeRelay;
	}

	@Override
	public Competition getCompetition() {
		// A cup spans several competitions, so it has no single competition.
		return null;
	}

	public Set<Competition> getAssignedCompetitions() throws PersistenceException {
		return PersistenceProviderImpl.getInstance().getAssignedCompetitionsForCup(this);
	}

	public Collection<DefaultCupParam> getDefaultGlobalParams() {
		List<DefaultCupParam> result = new ArrayList<DefaultCupParam>();
		result.add(new DefaultCupParam(minAgeDisc, PARAM_MIN_AGE_DISC, this));
		result.add(new DefaultCupParam(minAgeRelay, PARAM_MIN_AGE_RELAY, this));
		return result;
	}

	public CupType getSoapType() {
		CupType result = new CupType();
		result.setID(getId().getSoapId());
		result.setName(name);
		return result;
	}

	public boolean isFinisher(CupTeam cupTeam) throws PersistenceException {
		// Example: a cup assigned 3 competitions makes a cup team with 3 teams a finisher, while
		// one with 2 teams is not. A null team is never a finisher.
		return cupTeam != null && cupTeam.hasAtLeastCupParticipations(getAssignedCompetitions().size());
	}

	/**
	 * When nothing is cached, a new CupCache is built and stored only in a read-only transaction.
	 * Otherwise null is returned, and callers fall back to the direct paths such as findCupItem.
	 */
	private CupCache getCache() throws PersistenceException {
		CupCache result = cache.getCachedObject();
		if (result == null) {
			ApTransactionInfo transaction = PersistenceProviderImpl.getInstance().getTransactionInfo();
			if (transaction != null && transaction.isReadonly()) {
				result = new CupCache(this);
				cache.setCache(result);
			}
		}
		return result;
	}

	/**
	 * Searches every cup item of the class and each of its competition items by ID, returning the
	 * first hit or null.
	 */
	private <T extends ApjDataBaseObject, C extends CupAssociationHandler<T>> C findCupItem(Class<C> cupClass,
			ID itemId) throws PersistenceException {
		for (C cupItem : PersistenceProviderImpl.getInstance().getDatabaseObjects(cupClass, this, false)) {
			for (T item : cupItem.getCompetitionItems()) {
				if (item.getId().equals(itemId)) {
					return cupItem;
				}
			}
		}
		return null;
	}

	public Collection<Athlete> getAssignedAthletes(CupAthlete cupAthlete) throws PersistenceException {
		CupCache cupCache = getCache();
		return cupCache == null ? cupAthlete.getCompetitionItems() : cupCache.getAthletesOfCupAthletes(cupAthlete);
	}

	public Collection<Team> getAssignedTeams(CupTeam cupTeam) throws PersistenceException {
		CupCache cupCache = getCache();
		return cupCache == null ? cupTeam.getCompetitionItems() : cupCache.getTeamsOfCupTeams(cupTeam);
	}

	/**
	 * A competition athlete with no cup athlete is loaded by ID and returned itself, so the result
	 * is either a CupAthlete or an Athlete.
	 */
	public ApjDataBaseObject mapCupCompAthlete(ID athleteId) throws PersistenceException {
		CupCache cupCache = getCache();
		CupAthlete result = cupCache == null ? findCupItem(CupAthlete.class, athleteId) : cupCache
				.getCupAthlete(athleteId);
		if (result != null) {
			return result;
		}
		return PersistenceProviderImpl.getInstance().getDataBaseObjectById(athleteId, Athlete.class);
	}

	public CupTeam mapCupCompTeam(ID teamId) throws PersistenceException {
		CupCache cupCache = getCache();
		return cupCache == null ? findCupItem(CupTeam.class, teamId) : cupCache.getCupTeam(teamId);
	}

	public CupAgeClass mapCupCompAgeClass(ID ageClassId) throws PersistenceException {
		CupCache cupCache = getCache();
		return cupCache == null ? findCupItem(CupAgeClass.class, ageClassId) : cupCache.getCupAgeClass(ageClassId);
	}

	public <T extends ApjDataBaseObject, C extends CupAssociationHandler<T>> void addItems(List<T> items,
			Class<C> cupClass, boolean transitiveReassignment) throws PersistenceException, ApjRuntimeException {
		// The provider's transaction check runs with true before any assignment is made.
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		List<C> cupItems = PersistenceProviderImpl.getInstance().getDatabaseObjects(cupClass, this, false);
		MinimizeMap<T, C> similarItems = new MinimizeMap<T, C>();
		List<T> newItems = new ArrayList<T>();
		for (T item : items) {
			// Items that already belong to a cup item of this class are skipped, so repeated calls
			// do not assign them twice.
			if (PersistenceProviderImpl.getInstance().getCupItem(this, cupClass, item) != null) {
				continue;
			}
			C mostSimilar = null;
			// Starting at 1.0 means only distances below 1.0 count as similar. assignIfFits
			// returns 1.0 for a different item.
			double minDistance = 1.0;
			boolean assigned = false;
			for (C cupItem : cupItems) {
				double distance;
				try {
					// On a perfect match assignIfFits adds the item itself and returns 0. The
					// exception means this cup item already holds an item of the same competition,
					// so that cup item is passed over.
					distance = cupItem.assignIfFits(item, transitiveReassignment);
				} catch (CompetitionAlreadyReferencedException e) {
					continue;
				}
				if (distance == 0) {
					assigned = true;
					break;
				}
				if (distance < minDistance) {
					minDistance = distance;
					mostSimilar = cupItem;
				}
			}
			if (assigned) {
				continue;
			}
			if (mostSimilar == null) {
				newItems.add(item);
			} else {
				// The map keeps one candidate per cup item. An item that add returns as discarded
				// gets a cup item of its own later.
				T discarded = similarItems.add(mostSimilar, item, minDistance);
				if (discarded != null) {
					newItems.add(discarded);
				}
			}
		}
		for (C cupItem : similarItems.getKeySet()) {
			T item = similarItems.get(cupItem);
			try {
				// Similar items are added with SIMILAR, which in CupTeam clears
				// assignmentCompleted. If the competition is already represented, the item falls
				// back to a new cup item.
				cupItem.addCompItem(item, Similarity.SIMILAR, transitiveReassignment);
			} catch (CompetitionAlreadyReferencedException e) {
				newItems.add(item);
			}
		}
		for (T item : newItems) {
			C cupItem = PersistenceProviderImpl.getInstance().createCupItem(this, cupClass, item);
			// createCupItem may already contain the item, and adding it twice would fail in
			// CupTeam.
			if (!cupItem.getCompetitionItems().contains(item)) {
				cupItem.addCompItem(item, Similarity.PERFECT_MATCH, transitiveReassignment);
			}
			cupItem.setAssignmentCompleted(true);
		}
	}

	public <T extends ApjDataBaseObject, C extends CupAssociationHandler<T>> void genericRemoveItems(
			Class<C> cupClass, List<T> items) throws PersistenceException {
		removeItems(cupClass, items);
	}

	/**
	 * Returns each changed cup item once, even when several of the given items were removed from
	 * it.
	 */
	private <T extends ApjDataBaseObject, C extends CupAssociationHandler<T>> List<C> removeItems(Class<C> cupClass,
			Collection<T> items) throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		List<C> changed = new ArrayList<C>();
		for (C cupItem : PersistenceProviderImpl.getInstance().getDatabaseObjects(cupClass, this, false)) {
			for (T item : items) {
				if (cupItem.removeIfContains(item) && !changed.contains(cupItem)) {
					changed.add(cupItem);
				}
			}
		}
		return changed;
	}

	private <T extends ApjDataBaseObject, C extends CupAssociationHandler<T>> void removeItemsAndEmptyCupItems(
			Class<C> cupClass, Collection<T> items) throws PersistenceException {
		for (C cupItem : removeItems(cupClass, items)) {
			// Cup items left without items are deleted. Cup athletes use their own removal method
			// on the provider.
			if (cupItem.getNoOfItems() == 0) {
				if (cupItem instanceof CupAthlete) {
					PersistenceProviderImpl.getInstance().removeCupAthlete((CupAthlete) cupItem);
				} else {
					PersistenceProviderImpl.getInstance().removeObject(cupItem);
				}
			}
		}
	}

	public <T extends ApjDataBaseObject, C extends CupAssociationHandler<T>> void genericCompetitionRemoval(
			Competition comp, Class<C> cupClass, Class<T> compClass) throws PersistenceException {
		// Removes every competition object of compClass in the competition from this cup, and
		// drops cup items that become empty.
		removeItemsAndEmptyCupItems(cupClass, PersistenceProviderImpl.getInstance().getDatabaseObjects(compClass,
				comp));
	}

	public static <T extends ApjDataBaseObject, C extends CupAssociationHandler<T>> void addItemToCups(
			Class<C> cupClass, T item) throws PersistenceException, ApjRuntimeException {
		// Adds the item to every cup of its competition with transitive reassignment enabled.
		for (Cup cup : PersistenceProviderImpl.getInstance().getCupsOfCompetition(item.getCompetition())) {
			cup.addItems(Collections.singletonList(item), cupClass, true);
		}
	}

	public static <T extends ApjDataBaseObject, C extends CupAssociationHandler<T>> void checkItemModificationForCups(
			Class<C> cupClass, T item) throws PersistenceException, ApjRuntimeException {
		for (Cup cup : PersistenceProviderImpl.getInstance().getCupsOfCompetition(item.getCompetition())) {
			C cupItem = PersistenceProviderImpl.getInstance().getCupItem(cup, cupClass, item);
			// An item not yet grouped is added as new; a grouped one is re-checked through
			// modifiedItem.
			if (cupItem == null) {
				cup.addItems(Collections.singletonList(item), cupClass, true);
			} else {
				cupItem.modifiedItem(item, true);
			}
		}
	}

	public static <T extends ApjDataBaseObject, C extends CupAssociationHandler<T>> void removeItemFromCups(T item,
			Class<C> cupClass) throws PersistenceException {
		for (Cup cup : PersistenceProviderImpl.getInstance().getCupsOfCompetition(item.getCompetition())) {
			cup.removeItemsAndEmptyCupItems(cupClass, Collections.singletonList(item));
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Two cups are equal by id only after the id has been generated (non-null and non-zero).
		// Before that a cup equals only itself.
		if (obj instanceof Cup && id != null && id != 0L) {
			return id.equals(((Cup) obj).id);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}
}
