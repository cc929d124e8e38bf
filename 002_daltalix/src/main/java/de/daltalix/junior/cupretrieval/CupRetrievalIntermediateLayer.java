package de.daltalix.junior.cupretrieval;

import de.daltalix.daltalix.junior.CupItemType;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.cup.Cup;
import de.daltalix.junior.persistence.cup.CustomCupAgeClassColumn;
import de.daltalix.junior.persistence.cup.CustomCupAthColumn;
import de.daltalix.junior.persistence.cup.CustomCupColumn;
import de.daltalix.junior.persistence.cup.CustomCupTeamColumn;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * provides some services for retrieval of cup setup configuration from
 * database.
 * 
 */
public class CupRetrievalIntermediateLayer {

	/**
	 * Collects the custom cup columns of the given cup for every requested
	 * cup item type.
	 * 
	 * @param cupItemTypes
	 *            the item types whose columns are retrieved
	 * @param cup
	 *            the cup the columns belong to
	 * @return the custom columns of the requested types
	 * @throws PersistenceException
	 *             in case of database error
	 */
	public static List<CustomCupColumn> getCustomCupColumns(Set<CupItemType> cupItemTypes, Cup cup) throws PersistenceException {
		// Called with false, as in the other lookup methods of these layers; the methods that
		// delete or assign objects pass true instead.
		PersistenceProviderImpl.getInstance().checkTransaction(false);
		// Columns are appended in the fixed order age class, team, athlete, whatever the iteration
		// order of the set. An empty set gives an empty list without any database query for
		// columns.
		List<CustomCupColumn> cols = new ArrayList<CustomCupColumn>();
		if (cupItemTypes.contains(CupItemType.AGE_CLASS))
			cols.addAll(PersistenceProviderImpl.getInstance().getDatabaseObjects(CustomCupAgeClassColumn.class, cup, false));
		if (cupItemTypes.contains(CupItemType.TEAM))
			cols.addAll(PersistenceProviderImpl.getInstance().getDatabaseObjects(CustomCupTeamColumn.class, cup, false));
		if (cupItemTypes.contains(CupItemType.ATHLETE))
			cols.addAll(PersistenceProviderImpl.getInstance().getDatabaseObjects(CustomCupAthColumn.class, cup, false));
		return cols;
	}
}
