package de.daltalix.exceptions;

/**
 * Ermittelt die ID für eine statische Exception
 *
 */
public class GetKnownExceptionID {

    public static void main(String[] args) {
        
        KnownExceptions ex = KnownExceptions.ATHLETE_HAS_ALREADY_BIB;

        // Prints the ordinal, so reordering the enum constants changes the printed value.
        System.out.println("ID: " + ex.ordinal());
    }
}
