/*
 * Creates JAX-WS proxies of UiStorePortType for the UISSOAP port. It resolves the shared bundled
 * WSDL once when the class loads and keeps a missing-file error for later, so only the two
 * constructors without a URL can fail on it. Every constructor passes a WSDL and a service name to
 * Service, and getUISSOAP then asks Service for the port proxy, optionally with features.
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
                  wsdlLocation = "DaltaLixJuniorDefintion.wsdl",
                  targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/") 
public class UiStoreService extends Service {

    private final static URL WSDL_LOCATION;
    private final static WebServiceException WSDL_EXCEPTION;

    /**
     * Default service name, used whenever a constructor is not given one. It has to name a service
     * in whichever WSDL is loaded.
     */
    private final static QName SERVICE = new QName("http://www.daltalix.de/DaltaLix/Junior/", "UiStoreService");
    private final static QName UISSOAP = new QName("http://www.daltalix.de/DaltaLix/Junior/", "UISSOAP");
    static {
        WSDL_LOCATION = UiStoreService.class.getResource("DaltaLixJuniorDefintion.wsdl");
        WebServiceException e = null;
        if (WSDL_LOCATION == null) {
            e = new WebServiceException("Cannot find 'DaltaLixJuniorDefintion.wsdl' wsdl. Place the resource correctly in the classpath.");
        }
        // Stays null when the resource was found, which is the condition __getWsdlLocation checks
        // before returning the URL.
        WSDL_EXCEPTION = e;
    }

    public UiStoreService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * With a custom serviceName, the getUISSOAP methods still request the UISSOAP port, so that
     * service must define a port with that name.
     */
    public UiStoreService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public UiStoreService() {
        super(__getWsdlLocation(), SERVICE);
    }
    
    public UiStoreService(WebServiceFeature ... features) {
        super(__getWsdlLocation(), SERVICE, features);
    }

    public UiStoreService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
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
        return super.getPort(UISSOAP, UiStorePortType.class);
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
        return super.getPort(UISSOAP, UiStorePortType.class, features);
    }

    // Fails if the bundled WSDL was not found on the classpath
    private static URL __getWsdlLocation() {
        if (WSDL_EXCEPTION != null) {
            throw WSDL_EXCEPTION;
        }
        return WSDL_LOCATION;
    }

}
