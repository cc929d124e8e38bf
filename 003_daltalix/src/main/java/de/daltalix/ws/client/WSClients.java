/*
 * Hands out SOAP port proxies cached per thread, one per service interface, each created on first
 * request from the WSDL at the service address. Every proxy a thread creates carries that thread's
 * ClientSet as a handler. The handler copies the JSESSIONID cookie from any response into later
 * requests of all that thread's proxies. A thread therefore calls
 * startTransactionForCurrentThread, then service methods, then commit or rollback.
 */
package de.daltalix.ws.client;

import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.CompetitionManagementService;
import de.daltalix.daltalix.junior.DataAquisitionPortType;
import de.daltalix.daltalix.junior.DataAquisitionService;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.DataRetrievalService;
import de.daltalix.daltalix.junior.DisciplinSetupPortType;
import de.daltalix.daltalix.junior.DisciplinSetupService;
import de.daltalix.daltalix.junior.UiStorePortType;
import de.daltalix.daltalix.junior.UiStoreService;
import de.daltalix.daltalix.programinfo.ProgrammInfoWebService;
import de.daltalix.daltalix.programinfo.ProgrammInfoWebServicePortType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.LogicalHandler;
import javax.xml.ws.handler.LogicalMessageContext;
import javax.xml.ws.handler.MessageContext;

/**
 * SOAP-Clients der REST-Dienste: ein Satz Proxies je Thread, die alle dieselbe HTTP-Session (und damit dieselbe
 * Client-Transaktion) verwenden. Basisadresse aus der System-Property {@value #URL_PROPERTY}, Dienst unter
 * &lt;Basis&gt;/&lt;Dienstname&gt;, WSDL unter &lt;Basis&gt;/&lt;Dienstname&gt;?wsdl.
 */
public class WSClients {

	/**
	 * Read only when a proxy is created, so changing the property later does not redirect proxies
	 * a thread already holds.
	 */
	public static final String URL_PROPERTY = "daltalix.ws.url";

	public static final String DEFAULT_URL = "http://localhost:8080/daltalix/services";

	private static final Logger LOGGER = Logger.getLogger("de.daltalix.ws.client");

	/**
	 * Each thread gets its own ClientSet on first use and keeps it, with its cookie and proxies,
	 * for every later call on that thread.
	 */
	private static final ThreadLocal<ClientSet> CLIENTS = ThreadLocal.withInitial(ClientSet::new);

	public static DataRetrievalPortType getDataRetrievalService() {
		return CLIENTS.get().port(DataRetrievalPortType.class, "DataRetrievalService", DataRetrievalService::new);
	}

	public static CompetitionManagementPortType getCompetitionManagementService() {
		return CLIENTS.get().port(CompetitionManagementPortType.class, "CompetitionManagementService", CompetitionManagementService::new);
	}

	public static DataAquisitionPortType getDataAquisistionService() {
		return CLIENTS.get().port(DataAquisitionPortType.class, "DataAquisitionService", DataAquisitionService::new);
	}

	public static DisciplinSetupPortType getDisciplinSetupService() {
		return CLIENTS.get().port(DisciplinSetupPortType.class, "DisciplinSetupService", DisciplinSetupService::new);
	}

	public static UiStorePortType getUiStoreService() {
		return CLIENTS.get().port(UiStorePortType.class, "UiStoreService", UiStoreService::new);
	}

	public static ProgrammInfoWebServicePortType getProgrammInfoWebService() {
		return CLIENTS.get().port(ProgrammInfoWebServicePortType.class, "ProgrammInfoWebService", ProgrammInfoWebService::new);
	}

	/**
	 * Runs on the thread's CompetitionManagementService proxy; the shared cookie makes the
	 * transaction cover calls on the thread's other proxies.
	 */
	public static void startTransactionForCurrentThread(boolean readOnly) throws ApException {
		getCompetitionManagementService().beginTransaction(readOnly);
	}

	public static void commitTransactionForCurrentThread() throws ApException {
		getCompetitionManagementService().commitTransaction();
	}

	/**
	 * Any exception is logged as a warning and swallowed, so this can run in cleanup code without
	 * hiding the original failure.
	 */
	public static void rollbackTransactionForCurrentThread() {
		try {
			getCompetitionManagementService().rollbackTransaction();
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Rollback of client transaction failed", e);
		}
	}

	/**
	 * Trailing slashes are cut, so a base ending in "services//" yields
	 * "services/DataRetrievalService" without a double slash.
	 */
	private static String getBaseUrl() {
		return System.getProperty(URL_PROPERTY, DEFAULT_URL).replaceAll("/+$", "");
	}

	private static class ClientSet implements LogicalHandler<LogicalMessageContext> {

		/**
		 * Keyed by port interface, so each interface gets at most one proxy per thread.
		 */
		private final Map<Class<?>, Object> ports = new HashMap<>();

		/**
		 * Holds only the name=value part of the last JSESSIONID seen; null until a response sets
		 * one.
		 */
		private String sessionCookie;

		@SuppressWarnings("rawtypes")
		private <T> T port(Class<T> type, String serviceName, Function<URL, Service> serviceFactory) {
			Object port = ports.get(type);
			if (port == null) {
				String address = getBaseUrl() + "/" + serviceName;
				try {
					// A malformed base address surfaces as the unchecked WebServiceException.
					port = serviceFactory.apply(new URL(address + "?wsdl")).getPort(type);
				} catch (MalformedURLException e) {
					throw new WebServiceException("Invalid service URL " + address, e);
				}
				BindingProvider bindingProvider = (BindingProvider) port;
				// The endpoint is set explicitly to the address, independent of what the WSDL
				// declares.
				bindingProvider.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address);
				bindingProvider.getRequestContext().put(BindingProvider.SESSION_MAINTAIN_PROPERTY, Boolean.TRUE);
				// JAX-WS returns a copy of the handler chain, so the changed list must be set back
				// for this handler to run.
				List<Handler> chain = bindingProvider.getBinding().getHandlerChain();
				chain.add(this);
				bindingProvider.getBinding().setHandlerChain(chain);
				ports.put(type, port);
			}
			return type.cast(port);
		}

		@Override
		@SuppressWarnings("unchecked")
		public boolean handleMessage(LogicalMessageContext context) {
			if (Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY))) {
				if (sessionCookie != null) {
					Map<String, List<String>> headers = (Map<String, List<String>>) context.get(MessageContext.HTTP_REQUEST_HEADERS);
					// The map is copied before the Cookie entry is replaced, leaving any existing
					// header map unmodified.
					headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
					headers.put("Cookie", Collections.singletonList(sessionCookie));
					context.put(MessageContext.HTTP_REQUEST_HEADERS, headers);
				}
			} else {
				Map<String, List<String>> headers = (Map<String, List<String>>) context.get(MessageContext.HTTP_RESPONSE_HEADERS);
				if (headers != null) {
					headers.forEach((name, values) -> {
						if ("Set-Cookie".equalsIgnoreCase(name) && values != null) {
							// A header "JSESSIONID=abc; Path=/" is stored as "JSESSIONID=abc";
							// with several matches the last one wins.
							values.stream().filter(value -> value.startsWith("JSESSIONID="))
									.forEach(value -> sessionCookie = value.split(";", 2)[0]);
						}
					});
				}
			}
			// Returning true lets the message continue through the chain.
			return true;
		}

		@Override
		public boolean handleFault(LogicalMessageContext context) {
			// Faults pass through the same logic, so a fault response can also set the cookie.
			return handleMessage(context);
		}

		@Override
		public void close(MessageContext context) {
		}
	}
}
