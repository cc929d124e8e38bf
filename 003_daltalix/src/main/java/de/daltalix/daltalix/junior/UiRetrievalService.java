/*
 * Creates JAX-WS proxies of UiRetrievalPortType for the UIRSOAP port. The bundled WSDL is resolved
 * once when the class loads, and a missing file becomes a stored exception. Only the constructor
 * with no arguments and the features-only constructor rethrow it. Constructors that receive a URL
 * use it as given, and an explicit QName replaces the default service name looked up in that WSDL.
 */
package de.daltalix.daltalix.junior;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "UiRetrievalService", 
                  wsdlLocation = "DaltaLixJuniorDefintion.wsdl",
                  targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/") 
public class UiRetrievalService extends Service {

    private final static URL WSDL_LOCATION;
    private final static WebServiceException WSDL_EXCEPTION;

    private final static QName SERVICE = new QName("http://www.daltalix.de/DaltaLix/Junior/", "UiRetrievalService");
    /**
     * Must match a port declared for this service in the WSDL. getPort uses it to select the port
     * whose binding and address the proxy uses.
     */
    private final static QName UIRSOAP = new QName("http://www.daltalix.de/DaltaLix/Junior/", "UIRSOAP");
    static {
        // Resolved next to this class, which shares its package with the other service clients, so
        // all of them read the same WSDL resource.
        WSDL_LOCATION = UiRetrievalService.class.getResource("DaltaLixJuniorDefintion.wsdl");
        WebServiceException e = null;
        if (WSDL_LOCATION == null) {
            e = new WebServiceException("Cannot find 'DaltaLixJuniorDefintion.wsdl' wsdl. Place the resource correctly in the classpath.");
        }
        WSDL_EXCEPTION = e;
    }

    public UiRetrievalService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public UiRetrievalService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Throws the stored WebServiceException before Service is initialized if the WSDL was not
     * found when the class loaded.
     */
    public UiRetrievalService() {
        super(__getWsdlLocation(), SERVICE);
    }
    
    public UiRetrievalService(WebServiceFeature ... features) {
        super(__getWsdlLocation(), SERVICE, features);
    }

    public UiRetrievalService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public UiRetrievalService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }    

    /**
     *
     * @return
     *     returns UiRetrievalPortType
     */
    @WebEndpoint(name = "UIRSOAP")
    public UiRetrievalPortType getUIRSOAP() {
        return super.getPort(UIRSOAP, UiRetrievalPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns UiRetrievalPortType
     */
    @WebEndpoint(name = "UIRSOAP")
    public UiRetrievalPortType getUIRSOAP(WebServiceFeature... features) {
        return super.getPort(UIRSOAP, UiRetrievalPortType.class, features);
    }

    // Fails if the bundled WSDL was not found on the classpath
    private static URL __getWsdlLocation() {
        if (WSDL_EXCEPTION != null) {
            throw WSDL_EXCEPTION;
        }
        return WSDL_LOCATION;
    }

}
