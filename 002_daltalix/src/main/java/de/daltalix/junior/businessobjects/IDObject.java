package de.daltalix.junior.businessobjects;

import de.daltalix.junior.persistence.ID;

/**
 * Common base for business objects identified by an ID.
 */
public interface IDObject {

	/**
	 * Gibt die gültige ID des Objektes zurück. Hat das Objekt noch keine ID,
	 * wird eine neue valide ID erzeugt und zurückgegeben
	 * 
	 * @return ID des Objektes
	 */
	public ID getId();
}
