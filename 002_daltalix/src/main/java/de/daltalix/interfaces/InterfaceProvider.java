/*
 * Finds a single shared import or export implementation from the interface it must implement and
 * its provider type id. The registry is a fixed List.of, built once when the class loads, so every
 * lookup for a given id returns the same instance.
 */
package de.daltalix.interfaces;

import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.interfaces.jtfo.ParticipantImportJTFO1_0;
import de.daltalix.interfaces.ladv.ParticipantImportLADV;
import de.daltalix.interfaces.ladv.ResultExportLADVv1_0;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.List;

/**
 * Registry of the import and export implementations, found by interface and provider type id.
 */
public class InterfaceProvider {

	private static final List<Object> PROVIDERS = List.of(new ParticipantImportJTFO1_0(),
			new ParticipantImportLADV(), new ResultExportLADVv1_0());

	/**
	 * Returns the first registered object that is an instance of type and whose id equals
	 * providerTypeId, cast to type. If none matches, it throws UNKNOWN_STREAM_FORMAT naming the
	 * requested id. The registered id's equals is called, so a null request matches no provider
	 * whose own id is non-null.
	 */
	public static <T> T getProvider(Class<T> type, String providerTypeId) throws PersistenceException {
		for (Object provider : PROVIDERS) {
			if (type.isInstance(provider) && getProviderTypeId(provider).equals(providerTypeId)) {
				return type.cast(provider);
			}
		}
		throw new PersistenceException(KnownExceptions.UNKNOWN_STREAM_FORMAT_P1, providerTypeId);
	}

	/**
	 * Reads the id through the import interface when the object implements it. Otherwise it treats
	 * the object as an exporter.
	 */
	private static String getProviderTypeId(Object provider) {
		if (provider instanceof APJExternalParticipantImportInterface) {
			return ((APJExternalParticipantImportInterface) provider).getProviderTypeId();
		}
		return ((APJExternalResultExportInterface) provider).getProviderTypeId();
	}
}
