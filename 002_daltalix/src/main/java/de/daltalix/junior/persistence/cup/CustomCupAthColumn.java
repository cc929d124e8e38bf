package de.daltalix.junior.persistence.cup;

import de.daltalix.daltalix.junior.CupItemType;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;

import javax.persistence.Entity;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents a custom athlete column of a cup.
 * 
 */

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "AthCupCol")
public class CustomCupAthColumn extends CustomCupColumn implements ApjDataBaseObject {

	/**
	 * jpa default constructor
	 */
	protected CustomCupAthColumn() {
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
	public CustomCupAthColumn(Cup cup, String name, Integer orderIndex) throws PersistenceException {
		super(cup, name, orderIndex);
	}

	/**
	 * @return type of the column: ATHLETE
	 */
	@Override
	public CupItemType getType() {
		return CupItemType.ATHLETE;
	}

}
