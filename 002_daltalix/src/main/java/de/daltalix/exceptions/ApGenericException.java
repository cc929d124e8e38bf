/*
 * Lets exceptions expose a KnownExceptions entry plus string parameters for fault mapping.
 */
package de.daltalix.exceptions;

import java.util.List;

public interface ApGenericException {

    KnownExceptions getExceptionDetail();

    List<String> getParameters();
}
