package de.daltalix.interfaces.exporthelper;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.junior.persistence.core.PersistenceException;

/**
 * Maps an internal object to its representation in an export format.
 */
public interface FormatMapper<S, T> {

	T map(S source, ExportContext context) throws PersistenceException, ApjRuntimeException;
}
