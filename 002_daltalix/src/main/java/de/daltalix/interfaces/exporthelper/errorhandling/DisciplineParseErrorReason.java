/*
 * Lists the reasons a discipline record can fail to parse.
 */
package de.daltalix.interfaces.exporthelper.errorhandling;

public enum DisciplineParseErrorReason {
    INVALID_AGE_CLASS;

    public void toSoap() {
        
    }
}
