/*
 * A JAX-WS client service that looks up the WSDL on the classpath once, when the class loads, and
 * hands out proxies for the PIWSSOAP port. If the resource is missing, the static block stores an
 * exception instead of making class loading fail. The constructors without a URL then throw that
 * exception through __getWsdlLocation, while the constructors that take an explicit URL skip the
 * check.
 */
package de.daltalix.daltalix.programinfo;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ProgrammInfoWebService", targetNamespace = "http://www.daltalix.de/DaltaLix/Programinfo/", wsdlLocation = "/de/daltalix/daltalix/junior/DaltaLixJuniorDefintion.wsdl")
public class ProgrammInfoWebService extends Service {

	private final static URL PROGRAMMINFOWEBSERVICE_WSDL_LOCATION;
	private final static WebServiceException PROGRAMMINFOWEBSERVICE_EXCEPTION;
	private final static QName PROGRAMMINFOWEBSERVICE_QNAME = new QName("http://www.daltalix.de/DaltaLix/Programinfo/", "ProgrammInfoWebService");
	private final static QName PIWSSOAP_QNAME = new QName("http://www.daltalix.de/DaltaLix/Programinfo/", "PIWSSOAP");

	static {
		// An absolute resource path, resolved from the classpath root. The result is null when the
		// file is not packaged with the class.
		PROGRAMMINFOWEBSERVICE_WSDL_LOCATION = ProgrammInfoWebService.class.getResource("/de/daltalix/daltalix/junior/DaltaLixJuniorDefintion.wsdl");
		WebServiceException e = null;
		if (PROGRAMMINFOWEBSERVICE_WSDL_LOCATION == null) {
			e = new WebServiceException("Cannot find 'DaltaLixJuniorDefintion.wsdl' wsdl. Place the resource correctly in the classpath.");
		}
		// The exception is only stored at this point, so the class still loads and the
		// constructors that take a URL keep working.
		PROGRAMMINFOWEBSERVICE_EXCEPTION = e;
	}

	public ProgrammInfoWebService() {
		super(__getWsdlLocation(), PROGRAMMINFOWEBSERVICE_QNAME);
	}

	/**
	 * Uses the classpath WSDL, so it throws the stored WebServiceException when that resource was
	 * not found.
	 */
	public ProgrammInfoWebService(WebServiceFeature... features) {
		super(__getWsdlLocation(), PROGRAMMINFOWEBSERVICE_QNAME, features);
	}

	/**
	 * An explicit URL bypasses __getWsdlLocation, so this constructor works even when the bundled
	 * WSDL is absent.
	 */
	public ProgrammInfoWebService(URL wsdlLocation) {
		super(wsdlLocation, PROGRAMMINFOWEBSERVICE_QNAME);
	}

	public ProgrammInfoWebService(URL wsdlLocation, WebServiceFeature... features) {
		super(wsdlLocation, PROGRAMMINFOWEBSERVICE_QNAME, features);
	}

	/**
	 * Lets the caller name a different service QName, which is then looked up in the given WSDL in
	 * place of ProgrammInfoWebService.
	 */
	public ProgrammInfoWebService(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public ProgrammInfoWebService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	@WebEndpoint(name = "PIWSSOAP")
	public ProgrammInfoWebServicePortType getPIWSSOAP() {
		// Returns a dynamic proxy that implements the port interface. The interface's annotations
		// decide how each call is turned into SOAP.
		return super.getPort(PIWSSOAP_QNAME, ProgrammInfoWebServicePortType.class);
	}

	@WebEndpoint(name = "PIWSSOAP")
	public ProgrammInfoWebServicePortType getPIWSSOAP(WebServiceFeature... features) {
		return super.getPort(PIWSSOAP_QNAME, ProgrammInfoWebServicePortType.class, features);
	}

	/**
	 * Throws the same stored exception instance on every call for as long as the WSDL is missing.
	 */
	private static URL __getWsdlLocation() {
		if (PROGRAMMINFOWEBSERVICE_EXCEPTION != null) {
			throw PROGRAMMINFOWEBSERVICE_EXCEPTION;
		}
		return PROGRAMMINFOWEBSERVICE_WSDL_LOCATION;
	}

}
