/*
 * Builds JAX-WS client proxies for the DASSOAP port of the service described by a WSDL bundled
 * beside this class. The WSDL is looked up once, when the class loads. The constructors without a
 * URL use that copy and throw if it was absent. The URL constructors use a caller-supplied WSDL,
 * and optionally a service name, instead. getDASSOAP then hands back a DataAquisitionPortType
 * proxy whose method calls become SOAP requests.
 */
package de.daltalix.daltalix.junior;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "DataAquisitionService", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", wsdlLocation = "DaltaLixJuniorDefintion.wsdl")
public class DataAquisitionService
    extends Service
{

    private final static URL DATAAQUISITIONSERVICE_WSDL_LOCATION;
    private final static WebServiceException DATAAQUISITIONSERVICE_EXCEPTION;
    private final static QName DATAAQUISITIONSERVICE_QNAME = new QName("http://www.daltalix.de/DaltaLix/Junior/", "DataAquisitionService");

    static {
        // getResource with a relative name resolves against this class's package path, so the WSDL
        // must sit in that same package directory on the classpath. A missing file yields null
        // rather than an exception.
        DATAAQUISITIONSERVICE_WSDL_LOCATION = DataAquisitionService.class.getResource("DaltaLixJuniorDefintion.wsdl");
        // The failure is stored rather than thrown so that a missing WSDL does not break class
        // initialisation. It surfaces only when a constructor without a URL calls
        // __getWsdlLocation, and the URL constructors never touch it.
        WebServiceException e = null;
        if (DATAAQUISITIONSERVICE_WSDL_LOCATION == null) {
            e = new WebServiceException("Cannot find 'DaltaLixJuniorDefintion.wsdl' wsdl. Place the resource correctly in the classpath.");
        }
        DATAAQUISITIONSERVICE_EXCEPTION = e;
    }

    public DataAquisitionService() {
        super(__getWsdlLocation(), DATAAQUISITIONSERVICE_QNAME);
    }

    public DataAquisitionService(WebServiceFeature... features) {
        super(__getWsdlLocation(), DATAAQUISITIONSERVICE_QNAME, features);
    }

    public DataAquisitionService(URL wsdlLocation) {
        super(wsdlLocation, DATAAQUISITIONSERVICE_QNAME);
    }

    public DataAquisitionService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, DATAAQUISITIONSERVICE_QNAME, features);
    }

    public DataAquisitionService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public DataAquisitionService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns DataAquisitionPortType
     */
    @WebEndpoint(name = "DASSOAP")
    public DataAquisitionPortType getDASSOAP() {
        // Each call asks the runtime for a new proxy. The port QName must name a port present in
        // whichever WSDL this instance was built from.
        return super.getPort(new QName("http://www.daltalix.de/DaltaLix/Junior/", "DASSOAP"), DataAquisitionPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns DataAquisitionPortType
     */
    @WebEndpoint(name = "DASSOAP")
    public DataAquisitionPortType getDASSOAP(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.daltalix.de/DaltaLix/Junior/", "DASSOAP"), DataAquisitionPortType.class, features);
    }

    private static URL __getWsdlLocation() {
        if (DATAAQUISITIONSERVICE_EXCEPTION!= null) {
            throw DATAAQUISITIONSERVICE_EXCEPTION;
        }
        return DATAAQUISITIONSERVICE_WSDL_LOCATION;
    }

}
