/*
 * Builds the JAX-WS client for the UiStoreService described by DaltaLixJuniorDefinition.wsdl,
 * which it loads from the classpath next to this class. The static block looks up that resource
 * once; if it is missing, it keeps a WebServiceException instead of failing while the class loads.
 * The constructors without a URL fetch the location through __getWsdlLocation and throw that
 * stored exception, while constructors given a URL bypass the lookup entirely. getUISSOAP turns
 * the built service into a UiStorePortType proxy for the UISSOAP port.
 */
package de.daltalix.daltalix.junior;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "UiStoreService", 
                  wsdlLocation = "DaltaLixJuniorDefinition.wsdl",
                  targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/") 
public class UiStoreService extends Service {

    private final static URL UISTORESERVICE_WSDL_LOCATION;
    /**
     * Non-null exactly when the WSDL resource was not found; only then is it thrown, lazily, by
     * __getWsdlLocation.
     */
    private final static WebServiceException UISTORESERVICE_EXCEPTION;
    private final static QName UISTORESERVICE_QNAME = new QName("http://www.daltalix.de/DaltaLix/Junior/", "UiStoreService");

    static {
        // The name is resolved relative to this class's package, so the WSDL must sit in the same
        // package directory on the classpath.
        UISTORESERVICE_WSDL_LOCATION = UiStoreService.class.getResource("DaltaLixJuniorDefinition.wsdl");
        WebServiceException e = null;
        if (UISTORESERVICE_WSDL_LOCATION == null) {
            e = new WebServiceException("Cannot find 'DaltaLixJuniorDefinition.wsdl' wsdl. Place the resource correctly in the classpath.");
        }
        UISTORESERVICE_EXCEPTION = e;
    }

    public UiStoreService() {
        super(__getWsdlLocation(), UISTORESERVICE_QNAME);
    }
    
    public UiStoreService(WebServiceFeature ... features) {
        super(__getWsdlLocation(), UISTORESERVICE_QNAME, features);
    }

    /**
     * Caller-supplied locations skip the classpath check, so these constructors work even when the
     * bundled WSDL is absent.
     */
    public UiStoreService(URL wsdlLocation) {
        super(wsdlLocation, UISTORESERVICE_QNAME);
    }

    public UiStoreService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, UISTORESERVICE_QNAME, features);
    }

    public UiStoreService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public UiStoreService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns UiStorePortType
     */
    @WebEndpoint(name = "UISSOAP")
    public UiStorePortType getUISSOAP() {
        // The port name must match the WSDL's UISSOAP endpoint in the same namespace as the
        // service QName.
        return super.getPort(new QName("http://www.daltalix.de/DaltaLix/Junior/", "UISSOAP"), UiStorePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns UiStorePortType
     */
    @WebEndpoint(name = "UISSOAP")
    public UiStorePortType getUISSOAP(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.daltalix.de/DaltaLix/Junior/", "UISSOAP"), UiStorePortType.class,
                features);
    }

    private static URL __getWsdlLocation() {
        // Rethrows the same exception instance on every call, so each no-URL construction fails
        // identically.
        if (UISTORESERVICE_EXCEPTION != null) {
            throw UISTORESERVICE_EXCEPTION;
        }
        return UISTORESERVICE_WSDL_LOCATION;
    }

}
