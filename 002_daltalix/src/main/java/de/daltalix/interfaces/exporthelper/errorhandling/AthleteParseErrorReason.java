/*
 * Lists the reasons an athlete record can fail to parse.
 */
package de.daltalix.interfaces.exporthelper.errorhandling;

public enum AthleteParseErrorReason {
    GENDER_MISSING,
    YEAR_OF_BIRTH_MISSING;

    public void toSoap() {
        
    }
}
