package de.daltalix.junior.persistence.cup;

import de.daltalix.daltalix.junior.CupItemType;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;

import javax.persistence.Entity;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents a custom age class column of a cup.
 * 
 */

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "AgeClassCupCol")
public class CustomCupAgeClassColumn extends CustomCupColumn implements ApjDataBaseObject {

	/**
	 * jpa default constructor
	 */
	protected CustomCupAgeClassColumn() {
		super();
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
	public CustomCupAgeClassColumn(Cup cup, String name, Integer orderIndex) throws PersistenceException {
		super(cup, name, orderIndex);
	}

	/**
	 * @return type of the column: AGE_CLASS
	 */
	@Override
	public CupItemType getType() {
		return CupItemType.AGE_CLASS;
	}

}
