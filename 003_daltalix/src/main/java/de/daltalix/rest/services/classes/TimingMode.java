/*
 * Lists the two ways a time can be taken: manually or electronically.
 */
package de.daltalix.rest.services.classes;

public enum TimingMode {
	MANUAL, ELECTRONIC
}
