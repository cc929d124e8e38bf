/*
 * Reads every starter registration of a discipline from the persistence provider singleton and
 * maps it to its registration result, keyed by a pair of id and starter index.
 */
package de.daltalix.tools;

import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.AthleteRegistration;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.StarterRegistration;
import de.daltalix.junior.persistence.TeamRegistration;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Hilfsklasse für StarterRegistrationen.
 *
 *
 */
public class StarterRegistrationHelper {
    /**
     * Befülle Hash-Map mit Key: StarterId, StarterIndex Value: Registrierung
     */
    public static HashMap<Map.Entry<ID, Integer>, Double> getRegistrations(Disciplin discipline) throws PersistenceException {
        Set<StarterRegistration> registrations = PersistenceProviderImpl.getInstance().getRegistrations(discipline);
        HashMap<Map.Entry<ID, Integer>, Double> starterIdRegistrationMap = new HashMap<>();
        // für jede Registrierung STarter ID und Starterindex (aus Teamregistrierung) oder athletenId (für Einzel) auslesen und als Key auf das Ergebnis als Value speichern
        for (StarterRegistration stReg : registrations) {
            if (stReg instanceof TeamRegistration) {
                starterIdRegistrationMap.put(new AbstractMap.SimpleEntry<>(((TeamRegistration) stReg).getTeam().getId(), ((TeamRegistration) stReg).getStarterIndex()), stReg.getRegistrationResult());
            } else if (stReg instanceof AthleteRegistration) {
                starterIdRegistrationMap.put(new AbstractMap.SimpleEntry<>(((AthleteRegistration) stReg).getAthlete().getId(), null), stReg.getRegistrationResult());
            } else {
                // Any other registration type aborts the whole call with its class name, and no
                // partial map is returned.
                throw new PersistenceException(KnownExceptions.UNKNOWN_STARTERREGISTRATION_P1, stReg.getClass().getCanonicalName());
            }
        }
        return starterIdRegistrationMap;
    }
}
