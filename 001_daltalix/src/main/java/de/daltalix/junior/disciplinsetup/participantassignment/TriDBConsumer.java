/*
 * Three-argument callback whose apply may throw PersistenceException, which the java.util.function
 * interfaces cannot.
 */
package de.daltalix.junior.disciplinsetup.participantassignment;

import de.daltalix.junior.persistence.core.PersistenceException;

public interface TriDBConsumer<T,U,V> {
    void apply(T first, U second, V third) throws PersistenceException;
}
