/*
 * Unchecked exception reporting INVALID_RESULT_TYPE with an empty parameter list, which
 * mapException turns into a fault with that ID and no parameters.
 */
package de.daltalix.exceptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Ungültiger Ergebnistyp, ohne Parameter
 *
 */
public class InvalidResultTypeException extends RuntimeException implements ApGenericException {

    private static final long serialVersionUID = -137710496842853885L;

    @Override
    public KnownExceptions getExceptionDetail() {
        return KnownExceptions.INVALID_RESULT_TYPE;
    }

    @Override
    public List<String> getParameters() {
        List<String> ret = new ArrayList<>();
        return ret;
    }
}
