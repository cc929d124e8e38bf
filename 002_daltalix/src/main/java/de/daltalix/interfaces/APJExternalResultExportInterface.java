/*
 * Contract for exporters that turn a competition's results into a string in an external format.
 * Implementations are selected by the id from getProviderTypeId. Result data that cannot be
 * exported is reported as ResultExportExeption, which carries the collected errors.
 */
package de.daltalix.interfaces;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.interfaces.ladv.UIInfoExportMapping;
import de.daltalix.junior.businessobjects.ResultProvider;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.util.List;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.WebServiceContext;

/**
 * Exports the results of a competition into an external format.
 */
public interface APJExternalResultExportInterface {

	/**
	 * Must equal the id passed to InterfaceProvider.getProvider for this exporter to be selected.
	 */
	String getProviderTypeId();

	String exportResults(Competition competition, String competitionPlace, XMLGregorianCalendar competitionDate,
			List<ResultProvider> rootProviders, Set<ResultAggregator> aggsToDisplayAlongResultChain,
			String clientVersion, UIInfoExportMapping uiInfoMapping, WebServiceContext context)
			throws ApjRuntimeException, PersistenceException, ResultExportExeption;
}
