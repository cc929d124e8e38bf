/*
 * Creates JAX-WS client proxies for the cup retrieval service. When the class loads, it looks up
 * the bundled WSDL on the classpath. The constructors that take no URL use that lookup and fail
 * with a stored exception if the file was missing. The other constructors use the caller's URL
 * and, where given, the caller's service name. getCRSSOAP then returns a CupRetrievalPortType
 * proxy bound to the CRSSOAP port.
 */
package de.daltalix.daltalix.junior;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "CupRetrievalService", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", wsdlLocation = "DaltaLixJuniorDefintion.wsdl")
public class CupRetrievalService
    extends Service
{

    private final static URL CUPRETRIEVALSERVICE_WSDL_LOCATION;
    private final static WebServiceException CUPRETRIEVALSERVICE_EXCEPTION;
    private final static QName CUPRETRIEVALSERVICE_QNAME = new QName("http://www.daltalix.de/DaltaLix/Junior/", "CupRetrievalService");

    static {
        // A relative resource name resolves against this class's package directory, so the file
        // must sit under de/daltalix/daltalix/junior on the classpath. A null result means it was
        // not found.
        CUPRETRIEVALSERVICE_WSDL_LOCATION = CupRetrievalService.class.getResource("DaltaLixJuniorDefintion.wsdl");
        WebServiceException e = null;
        if (CUPRETRIEVALSERVICE_WSDL_LOCATION == null) {
            e = new WebServiceException("Cannot find 'DaltaLixJuniorDefintion.wsdl' wsdl. Place the resource correctly in the classpath.");
        }
        // The failure is stored rather than thrown, so the class still loads and the constructors
        // that take an explicit URL keep working without the bundled file.
        CUPRETRIEVALSERVICE_EXCEPTION = e;
    }

    public CupRetrievalService() {
        super(__getWsdlLocation(), CUPRETRIEVALSERVICE_QNAME);
    }

    public CupRetrievalService(WebServiceFeature... features) {
        super(__getWsdlLocation(), CUPRETRIEVALSERVICE_QNAME, features);
    }

    /**
     * Skips the classpath lookup entirely, so a missing bundled WSDL does not affect this path.
     */
    public CupRetrievalService(URL wsdlLocation) {
        super(wsdlLocation, CUPRETRIEVALSERVICE_QNAME);
    }

    public CupRetrievalService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, CUPRETRIEVALSERVICE_QNAME, features);
    }

    /**
     * The given service name must match a service declared in the WSDL at wsdlLocation.
     */
    public CupRetrievalService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public CupRetrievalService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns CupRetrievalPortType
     */
    @WebEndpoint(name = "CRSSOAP")
    public CupRetrievalPortType getCRSSOAP() {
        // The port name must match a port declared in the loaded WSDL.
        return super.getPort(new QName("http://www.daltalix.de/DaltaLix/Junior/", "CRSSOAP"), CupRetrievalPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns CupRetrievalPortType
     */
    @WebEndpoint(name = "CRSSOAP")
    public CupRetrievalPortType getCRSSOAP(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.daltalix.de/DaltaLix/Junior/", "CRSSOAP"), CupRetrievalPortType.class, features);
    }

    /**
     * Each call rethrows the same stored exception instance when the bundled WSDL was not found at
     * class load.
     */
    private static URL __getWsdlLocation() {
        if (CUPRETRIEVALSERVICE_EXCEPTION!= null) {
            throw CUPRETRIEVALSERVICE_EXCEPTION;
        }
        return CUPRETRIEVALSERVICE_WSDL_LOCATION;
    }

}
