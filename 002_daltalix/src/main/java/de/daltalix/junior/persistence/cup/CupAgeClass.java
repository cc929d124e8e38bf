/*
 * Persists, and maps to XML, one age class at cup level that collects competition age classes
 * (AgeClass) of a single Cup under one name. Age classes join through assignIfFits or addCompItem.
 * These reject an age class already held here, one held by another cup age class of the same cup,
 * and a second age class from the same competition. Matching compares names exactly:
 * getSimilarityTo yields 0 or 1.0, which SimilarityHelper turns into a Similarity. Equality and
 * hashing depend on cup and name, so renaming changes an instance's identity in hash collections.
 */
package de.daltalix.junior.persistence.cup;

import de.daltalix.daltalix.junior.AgeClassType;
import de.daltalix.daltalix.junior.CompetitionAgeClassType;
import de.daltalix.daltalix.junior.CupAgeClassType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AgeClassInterface;
import de.daltalix.junior.cup.tools.Similarity;
import de.daltalix.junior.cup.tools.SimilarityHelper;
import de.daltalix.junior.cup.tools.SortByCompetitionIdComperator;
import de.daltalix.junior.cup.tools.SortByNameComparator;
import de.daltalix.junior.persistence.AgeClass;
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
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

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

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "CupAgeClass")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class CupAgeClass implements AgeClassInterface, ApjDataBaseObject,
		CupAssociationHandler<AgeClass>, Comparable<CupAgeClass> {

	/**
	 * Starts at 0L until the table-based generator assigns a value on persist; in XML it is the ID
	 * that other elements reference, converted through IDAdapter.
	 */
	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(IDAdapter.class)
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;

	@Column(name = "NAME")
	private String name;

	/**
	 * Written to XML as a reference to the cup's ID rather than as a nested cup element.
	 */
	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "CUP_ID")
	private Cup cup;

	/**
	 * Competition age classes assigned to this cup age class, stored in the CUPAGEMAP join table;
	 * initFromBaseObject sets it to an empty list, and most methods here dereference it.
	 */
	@ManyToMany
	@JoinTable(name = "CUPAGEMAP",
			joinColumns = { @JoinColumn(name = "CupAgeClass",
					referencedColumnName = "id") },
			inverseJoinColumns = { @JoinColumn(name = "AgeClass",
					referencedColumnName = "id") })
	private List<AgeClass> compItems;

	@Column(name = "assComplete")
	private boolean assignmentCompleted;

	@Override
	public void initFromBaseObject(Cup cup, AgeClass item)
			throws PersistenceException {
		// The name is set first, so an AgeClass whose cleaned name is empty fails before cup or
		// compItems are touched.
		this.setName(item.getName());
		this.cup = cup;
		this.compItems = new ArrayList<AgeClass>();
		this.assignmentCompleted = false;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void setName(String name) throws PersistenceException {
		// Illegal characters are stripped before the check, so a name made only of such characters
		// is rejected just like null or "".
		String cleanName = CharTool.removeIllegalChars(name);
		if (cleanName == null || "".equals(cleanName))
			throw new PersistenceException(
					KnownExceptions.EMPTY_AGE_CLASS_NAME);
		this.name = cleanName;
	}

	public boolean isAssigmentCompleted() {
		return this.assignmentCompleted;
	}

	@Override
	public void setAssignmentCompleted(boolean assignmentCompleted) {
		this.assignmentCompleted = assignmentCompleted;
	}

	@Override
	public Collection<AgeClass> getCompetitionItems()
			throws PersistenceException {
		// Returns a new HashSet, so callers cannot change compItems through it.
		Collection<AgeClass> result = new HashSet<AgeClass>();
		result.addAll(this.compItems);
		return result;
	}

	@Override
	public void addCompItem(AgeClass ageClass, Similarity similarity,
			boolean transitiveReassignment) throws PersistenceException,
			ApjRuntimeException {
		// Checks run in order: already here, already held by another cup age class of this cup
		// (looked up through the provider), then a clash of competitions.
		if (this.compItems.contains(ageClass)) {
			throw new PersistenceException(
					KnownExceptions.COMPAGE_ALREADY_ASSIGNED_CUPAGE_P2,
					ageClass.getName(), this.getName());
		}
		CupAgeClass cupItem = PersistenceProviderImpl.getInstance().getCupItem(
				this.cup, CupAgeClass.class, ageClass);
		if (cupItem != null)
			throw new PersistenceException(
					KnownExceptions.AGECLASS_ALREADY_ASSIGNED_TO_CUPAGECLASS_P2,
					ageClass.getName(), cupItem.getName());
		Competition newCompetition = ageClass.getCompetition();
		// At most one age class per competition: an age class whose competition equals that of any
		// held age class raises CompetitionAlreadyReferencedException.
		for (AgeClass acOfCup : this.compItems)
			if (newCompetition.equals(acOfCup.getCompetition())) {
				throw new CompetitionAlreadyReferencedException(
						KnownExceptions.CUPAGECLASS_HAS_ALREADY_AGE_OF_COMP_P3,
						ageClass.getName(), this.getName(), acOfCup.getName());
			}
		this.compItems.add(ageClass);
		// Any addition that is not a perfect match clears the completed flag.
		if (!Similarity.PERFECT_MATCH.equals(similarity))
			this.assignmentCompleted = false;
		// trigger teams
		if (transitiveReassignment) {
			List<Team> teamsOfAgeClass = new ArrayList<Team>(
					PersistenceProviderImpl.getInstance().getTeamsOfAgeClass(
							ageClass));
			Collections.sort(teamsOfAgeClass,
					SortByNameComparator.getInstance());
			this.getCup().genericRemoveItems(CupTeam.class, teamsOfAgeClass);
			this.getCup().addItems(teamsOfAgeClass, CupTeam.class, true);
		}
	}

	@Override
	public void removeCompItem(AgeClass ageClass) throws PersistenceException {
		// Removing an age class that is not held is an error rather than a no-op; removeIfContains
		// is the tolerant variant.
		if (!this.compItems.contains(ageClass)) {
			throw new PersistenceException(
					KnownExceptions.COMPAGE_NOT_ASSIGNED_CUPAGE_P2,
					ageClass.getName(), this.getName());
		}
		this.compItems.remove(ageClass);
	}

	@Override
	public Cup getCup() {
		return this.cup;
	}

	@Override
	public Competition getCompetition() {
		// Throws on every call; the competitions are reached through getCompetitionItems instead.
		throw new RuntimeException(
				"getCompetition() not implemented in CupAgeClass");
	}

	@Override
	public AgeClassType getSoapType() throws PersistenceException {
		return this.getSoapType(false);
	}

	/**
	 * With true, adds one CompetitionAgeClassType per held age class, sorted by competition id,
	 * pairing the competition's and the age class's SOAP types; the no-argument overload passes
	 * false and fills only id and name.
	 */
	public CupAgeClassType getSoapType(boolean setAssignedAgeClasses)
			throws PersistenceException {
		CupAgeClassType result = new CupAgeClassType();
		result.setAgeClassID(this.getId().getSoapId());
		result.setName(this.getName());
		if (setAssignedAgeClasses) {
			List<CompetitionAgeClassType> assignedAgeClasses = result
					.getAssignedAgeClasses();
			List<AgeClass> competitionItems = new ArrayList<AgeClass>(
					this.getCompetitionItems());
			Collections.sort(competitionItems,
					SortByCompetitionIdComperator.getInstance());
			for (AgeClass aac : competitionItems) {
				CompetitionAgeClassType cac = new CompetitionAgeClassType();
				cac.setCompetition(aac.getCompetition().getSoapType());
				cac.setAgeClass(aac.getSoapType());
				assignedAgeClasses.add(cac);
			}
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Two objects of the same cup named "U12" are equal whatever their ids or held age
		// classes.
		if (obj instanceof CupAgeClass)
			return ((CupAgeClass) obj).cup.equals(this.cup)
					&& ((CupAgeClass) obj).getName().equals(this.getName());
		return false;
	}

	@Override
	public int hashCode() {
		// Combines the same two fields that equals compares, so equal objects hash alike.
		return this.getName().hashCode() ^ this.cup.hashCode();
	}

	@Override
	public void modifiedItem(AgeClass ageClass, boolean transitiveReassignment)
			throws ApjRuntimeException, PersistenceException {
		if (!this.compItems.contains(ageClass)) {
			throw new PersistenceException(
					KnownExceptions.COMPAGE_NOT_ASSIGNED_CUPAGE_P2,
					ageClass.getName(), this.getName());
		}
		// The distance is recomputed after a change. SIMILAR clears the completed flag. DIFFERENT
		// removes the age class from the cup's CupAgeClass items and adds it again through
		// addItems. Other cases leave everything unchanged.
		Similarity similarity = SimilarityHelper
				.getSimilarityFromDistance(this.getDistance(ageClass));
		switch (similarity) {
		case SIMILAR:
			if (this.assignmentCompleted)
				this.assignmentCompleted = false;
			break;
		case DIFFERENT:
			List<AgeClass> items = new ArrayList<AgeClass>(1);
			items.add(ageClass);
			this.getCup().genericRemoveItems(CupAgeClass.class, items);
			this.getCup().addItems(items, CupAgeClass.class, true);
			break;
		default:
			break;
		}
	}

	@Override
	public double assignIfFits(AgeClass ageClass, boolean transitiveReassignment)
			throws ApjRuntimeException, PersistenceException {
		// SIMILAR returns the distance without assigning; PERFECT_MATCH assigns and returns 0;
		// anything else returns 1.0. Example: "U12" against "U12" gives distance 0, and "U12"
		// against "U14" gives 1.0; SimilarityHelper decides which Similarity each becomes.
		double distance = this.getDistance(ageClass);
		Similarity similarity = SimilarityHelper
				.getSimilarityFromDistance(distance);
		switch (similarity) {
		case SIMILAR:
			return distance;
		case PERFECT_MATCH:
			// The size is read before the add, so the flag becomes true when the perfect match
			// joins exactly one age class already held.
			if (this.compItems.size() == 1) {
				this.assignmentCompleted = true;
			}
			this.addCompItem(ageClass, similarity, transitiveReassignment);
			return 0;
		default:
			return 1.0;
		}
	}

	private double getDistance(AgeClass ageClass) throws PersistenceException {
		// Requires a transaction (argument true) before comparing.
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		double distance = this.getSimilarityTo(ageClass);
		return distance;
	}

	public double getSimilarityTo(AgeClass otherAgeClass) {
		// Case-sensitive exact comparison, so only 0 or 1.0 is ever returned.
		if (this.name.equals(otherAgeClass.getName()))
			return 0;
		return 1.0;
	}

	@Override
	public boolean removeIfContains(AgeClass ageClass)
			throws PersistenceException {
		// Returns true only when the age class was held and removed; a PersistenceException from
		// removeCompItem is printed and reported as false.
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		if (this.compItems.contains(ageClass)) {
			try {
				this.removeCompItem(ageClass);
				return true;
			} catch (PersistenceException e) {
				// this should not happen
				e.printStackTrace();
				return false;
			}
		}
		return false;
	}

	@Override
	public ID getId() {
		// Wraps the raw id in a new ID on every call.
		return new ID(this.id);
	}

	@Override
	public int getNoOfItems() {
		return this.compItems.size();
	}

	@Override
	public void addCustomInfo(CustomCupColumn column, String value)
			throws PersistenceException, ApjRuntimeException {
		// Custom cup columns are rejected for age classes on every call.
		throw new PersistenceException(
				KnownExceptions.CUSTOMINFORMATION_NOT_IMPLEMENTED);
	}

	@Override
	public int compareTo(CupAgeClass o) {
		// Orders by name only, so same-named classes of different cups compare as 0 although
		// equals treats them as different.
		return this.getName().compareTo(o.getName());
	}

}
