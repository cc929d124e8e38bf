/*
 * Holds a failure reason together with the database object it concerns. The object type must
 * extend ApjDataBaseObject, while the reason type is unrestricted, and no setters exist after
 * construction.
 */
package de.daltalix.interfaces.exporthelper.errorhandling;

import de.daltalix.junior.persistence.core.ApjDataBaseObject;

public class ParseError<C extends ApjDataBaseObject, R> {

    private R reason;
    private C object;

    public ParseError(R reason, C object) {
        this.reason = reason;
        this.object = object;
    }

    public R getReason() {
        return reason;
    }

    public C getObject() {
        return object;
    }

}
