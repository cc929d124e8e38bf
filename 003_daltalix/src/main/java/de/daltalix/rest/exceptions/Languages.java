package de.daltalix.rest.exceptions;

/**
 * Sprachen der Fehlertexte der REST-Schnittstelle
 */
public enum Languages {
	ENGLISH, GERMAN
}
