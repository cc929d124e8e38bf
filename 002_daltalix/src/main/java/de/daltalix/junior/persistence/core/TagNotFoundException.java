package de.daltalix.junior.persistence.core;

/**
 * Unchecked, so methods may throw it without declaring it and callers need not catch it.
 */
public class TagNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructs a new exception with the specified detail message.  The
     * cause is not initialized.
     *
     * @param   message   the detail message. The detail message is saved for 
     *          later retrieval by the {@link #getMessage()} method.
	 */
	public TagNotFoundException(String message) {
		super(message);
	}
}
