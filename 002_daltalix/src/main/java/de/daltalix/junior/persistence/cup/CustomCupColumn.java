package de.daltalix.junior.persistence.cup;

import de.daltalix.daltalix.junior.CupItemType;
import de.daltalix.daltalix.junior.CustomColumnType;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.jaxb.IDAdapter;
import de.daltalix.junior.tools.CharTool;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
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
 * CustomColumns are user defined columns of a cup. There are 3 types: athlete, age class and team columns
 * 
 */

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "CustomCupColumn")
@Cache(isolation = CacheIsolationType.ISOLATED)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "CTYPE")
public abstract class CustomCupColumn implements ApjDataBaseObject, Comparable<CustomCupColumn> {

	/**
	 * persistence id
	 */
	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(IDAdapter.class)
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;

	/**
	 * Reference to the parent cup
	 */
	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "CUP_ID")
	private Cup cup = null;

	/**
	 * index to order columns
	 */
	@Column(name = "orderIndex")
	private Integer orderIndex = 0;

	/**
	 * name of the column
	 */
	@Column(name = "Name")
	private String name = "";

	/**
	 * jpa default constructor
	 */
	protected CustomCupColumn() {

	}

	/**
	 * Constructor
	 * 
	 * @param cup
	 *            parent cup
	 * @param name
	 *            name of the column
	 * @param orderIndex
	 *            index of the column
	 * @throws PersistenceException
	 */
	public CustomCupColumn(Cup cup, String name, Integer orderIndex) throws PersistenceException {
		// The name is checked before the cup, so an empty name throws PersistenceException even
		// when cup is null, and nothing is assigned.
		setName(name);
		if (cup == null) {
			throw new NullPointerException("Cup must not be null");
		}
		// The cup must be set before setOrderIndex, which reads and shifts the indices of
		// getCup()'s columns.
		this.cup = cup;
		setOrderIndex(orderIndex);
	}

	/**
	 * @return index of the column
	 */
	public Integer getOrderIndex() {
		return orderIndex;
	}

	/**
	 * sets the order index of the column, closes gaps and shifts other columns
	 * 
	 * @param orderIndex
	 *            the new order index
	 * @throws PersistenceException
	 */
	public void setOrderIndex(Integer orderIndex) throws PersistenceException {
		setOrderIndex(orderIndex, true);
	}

	/**
	 * sets the order index of the column, closes gaps and shifts other columns only if autoshift is set
	 * 
	 * @param orderIndex
	 *            the new order index
	 * @param autoshift
	 *            whether the following columns are shifted
	 * @throws PersistenceException
	 */
	public void setOrderIndex(Integer orderIndex, boolean autoshift) throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(true);

		int highestOrderIndexForCupAthCol = PersistenceProviderImpl.getInstance().getHighestOrderIndexForCupAthCol(getCup());
		// A null index or one past the end appends the column. Example: highest index 3, requested
		// 7, stored 4. A request for exactly 4 takes the other branch.
		if ((orderIndex == null) || (orderIndex > (highestOrderIndexForCupAthCol + 1))) {
			this.orderIndex = highestOrderIndexForCupAthCol + 1;
		} else {
			// Without autoshift the requested index is taken as given and may equal another
			// column's index.
			if (autoshift) {
				// shift the following columns
				this.orderIndex = 0;
				PersistenceProviderImpl.getInstance().shiftOrderIndexForCupAthCol(orderIndex, getCup(), 1);
			}
			this.orderIndex = orderIndex;
		}
	}

	/**
	 * @return persistence id
	 */
	@Override
	public ID getId() {
		return new ID(id);
	}

	/**
	 * @return name of the column
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Sets the name of the column
	 * 
	 * @param name
	 *            the new name
	 * @throws PersistenceException
	 */
	public void setName(String name) throws PersistenceException {
		String cleanName = CharTool.removeIllegalChars(name);
		// On a rejected name the previous name is kept.
		if ((cleanName == null) || "".equals(cleanName)) {
			throw new PersistenceException(KnownExceptions.EMPTY_COL_NAME);
		}
		this.name = cleanName;
	}

	/**
	 * @return parent cup
	 */
	public Cup getCup() {
		return cup;
	}

	/**
	 * Required by interface
	 * 
	 */
	@Override
	public Competition getCompetition() {
		// Every call throws, so callers must not rely on a competition here.
		throw new RuntimeException("getCompetition() not implemented in Cup");
	}

	/**
	 * Please note that name and parent cup have to be used for calculating the hash code as they are used by
	 * equals()
	 */
	@Override
	public int hashCode() {
		// This needs a non-null cup and name. An instance made by the no-argument constructor has
		// no cup until it is loaded.
		return name.hashCode() ^ cup.hashCode();
	}

	/**
	 * @return type of the custom column
	 */
	public abstract CupItemType getType();

	/**
	 * @return soap object of this column
	 */
	public CustomColumnType getSoapType() {
		CustomColumnType result = new CustomColumnType();

		result.setID(this.getId().getSoapId());
		result.setItemType(this.getType());
		result.setOrderIndex(this.getOrderIndex());
		result.setName(this.getName());
		return result;
	}

	/**
	 * Please note that name and parent cup have to be used for calculating the equality as they are used by
	 * hashCode()
	 */
	@Override
	public boolean equals(Object obj) {

		if (obj instanceof CustomCupColumn) {

			// Subclass and order index are ignored. An athlete column and a team column with the
			// same name in the same cup are equal.
			if (this.name.equals(((CustomCupColumn) obj).name) && this.cup.equals(((CustomCupColumn) obj).cup)) {
				return true;
			}

		}
		return false;
	}

	@Override
	public int compareTo(CustomCupColumn o) {
		// Columns of the same class sort by orderIndex, and then age class columns come before
		// team columns, which come before athlete columns. A result of 0 does not mean equals() is
		// true, which matters for sorted sets.
		if (this.getClass().equals(o.getClass())) {
			return this.orderIndex.compareTo(o.orderIndex);
		} else {
			if (this instanceof CustomCupAthColumn) {
				return 1;
			} else if (this instanceof CustomCupAgeClassColumn) {
				return -1;
			} else if (this instanceof CustomCupTeamColumn) {
				if (o instanceof CustomCupAgeClassColumn) {
					return 1;
				}
				return -1;
			} else {
				// A new subclass must be added here, or comparing it with another class throws.
				throw new RuntimeException("Unknown CustomCupColumn, cannot compare");
			}
		}
	}

}
