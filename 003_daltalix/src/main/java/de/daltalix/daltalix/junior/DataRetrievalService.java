/*
 * Creates JAX-WS client proxies for the DRSSOAP port, typed as DataRetrievalPortType, from the
 * same bundled WSDL file that DataAquisitionService reads. The classpath lookup runs once, in this
 * class's own static initialiser, independently of the other service class. Constructors without a
 * URL depend on that lookup having succeeded, while the URL constructors bypass it. Callers
 * construct the service and then call getDRSSOAP to obtain a proxy for sending requests.
 */
package de.daltalix.daltalix.junior;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "DataRetrievalService", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", wsdlLocation = "DaltaLixJuniorDefintion.wsdl")
public class DataRetrievalService
    extends Service
{

    private final static URL DATARETRIEVALSERVICE_WSDL_LOCATION;
    private final static WebServiceException DATARETRIEVALSERVICE_EXCEPTION;
    /**
     * This is the default service name. The constructors that accept a QName replace it, and that
     * name must then identify a service in the WSDL they load.
     */
    private final static QName DATARETRIEVALSERVICE_QNAME = new QName("http://www.daltalix.de/DaltaLix/Junior/", "DataRetrievalService");

    static {
        // The name is resolved relative to this class's package, and a missing file gives null
        // here instead of throwing.
        DATARETRIEVALSERVICE_WSDL_LOCATION = DataRetrievalService.class.getResource("DaltaLixJuniorDefintion.wsdl");
        WebServiceException e = null;
        // Wrapping the failure in an exception and keeping it defers the error until a constructor
        // without a URL needs the bundled WSDL.
        if (DATARETRIEVALSERVICE_WSDL_LOCATION == null) {
            e = new WebServiceException("Cannot find 'DaltaLixJuniorDefintion.wsdl' wsdl. Place the resource correctly in the classpath.");
        }
        DATARETRIEVALSERVICE_EXCEPTION = e;
    }

    public DataRetrievalService() {
        super(__getWsdlLocation(), DATARETRIEVALSERVICE_QNAME);
    }

    public DataRetrievalService(WebServiceFeature... features) {
        super(__getWsdlLocation(), DATARETRIEVALSERVICE_QNAME, features);
    }

    public DataRetrievalService(URL wsdlLocation) {
        super(wsdlLocation, DATARETRIEVALSERVICE_QNAME);
    }

    public DataRetrievalService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, DATARETRIEVALSERVICE_QNAME, features);
    }

    public DataRetrievalService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public DataRetrievalService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns DataRetrievalPortType
     */
    @WebEndpoint(name = "DRSSOAP")
    public DataRetrievalPortType getDRSSOAP() {
        return super.getPort(new QName("http://www.daltalix.de/DaltaLix/Junior/", "DRSSOAP"), DataRetrievalPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns DataRetrievalPortType
     */
    @WebEndpoint(name = "DRSSOAP")
    public DataRetrievalPortType getDRSSOAP(WebServiceFeature... features) {
        // The features apply only to this proxy. Any supported feature not passed keeps its
        // default.
        return super.getPort(new QName("http://www.daltalix.de/DaltaLix/Junior/", "DRSSOAP"), DataRetrievalPortType.class, features);
    }

    /**
     * This is called only from the constructors without a URL. It rethrows the same stored
     * exception instance on every such call, because the lookup is never retried.
     */
    private static URL __getWsdlLocation() {
        if (DATARETRIEVALSERVICE_EXCEPTION != null) {
            throw DATARETRIEVALSERVICE_EXCEPTION;
        }
        return DATARETRIEVALSERVICE_WSDL_LOCATION;
    }

}
