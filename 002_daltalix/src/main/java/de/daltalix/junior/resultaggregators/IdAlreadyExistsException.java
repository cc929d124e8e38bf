/*
 * Unchecked exception that adds nothing to RuntimeException but a serial version.
 */
package de.daltalix.junior.resultaggregators;

public class IdAlreadyExistsException extends RuntimeException {

	private static final long serialVersionUID = 8610698321469140746L;

}
