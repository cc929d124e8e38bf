/*
 * Builds JAX-WS client proxies for the DisciplinSetupPortType operations. A static block looks up
 * the bundled WSDL once, when the class loads. If the WSDL is missing, the failure is stored
 * rather than thrown, so only the constructors that rely on the bundled location fail.
 * Constructors that take a URL use that WSDL instead. getDSSSOAP returns a proxy for the DSSSOAP
 * port.
 */
package de.daltalix.daltalix.junior;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "DisciplinSetupService",
                  wsdlLocation = "DaltaLixJuniorDefintion.wsdl",
                  targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/")
public class DisciplinSetupService extends Service {

    private final static URL DISCIPLINSETUPSERVICE_WSDL_LOCATION;
    private final static WebServiceException DISCIPLINSETUPSERVICE_EXCEPTION;

    private final static QName DISCIPLINSETUPSERVICE_QNAME = new QName("http://www.daltalix.de/DaltaLix/Junior/", "DisciplinSetupService");
    static {
        // Class.getResource resolves a relative name against this class's package, so the WSDL
        // file must sit in de/daltalix/daltalix/junior on the classpath.
        DISCIPLINSETUPSERVICE_WSDL_LOCATION = DisciplinSetupService.class.getResource("DaltaLixJuniorDefintion.wsdl");
        WebServiceException e = null;
        if (DISCIPLINSETUPSERVICE_WSDL_LOCATION == null) {
            // The exception is only stored here, because throwing from a static initializer would
            // make the whole class unusable. Storing it lets the URL-taking constructors still
            // work.
            e = new WebServiceException("Cannot find 'DaltaLixJuniorDefintion.wsdl' wsdl. Place the resource correctly in the classpath.");
        }
        DISCIPLINSETUPSERVICE_EXCEPTION = e;
    }

    public DisciplinSetupService(URL wsdlLocation) {
        super(wsdlLocation, DISCIPLINSETUPSERVICE_QNAME);
    }

    public DisciplinSetupService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public DisciplinSetupService() {
        // __getWsdlLocation runs before the superclass constructor, so a missing bundled WSDL
        // surfaces here as the stored WebServiceException.
        super(__getWsdlLocation(), DISCIPLINSETUPSERVICE_QNAME);
    }

    public DisciplinSetupService(WebServiceFeature ... features) {
        super(__getWsdlLocation(), DISCIPLINSETUPSERVICE_QNAME, features);
    }

    public DisciplinSetupService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, DISCIPLINSETUPSERVICE_QNAME, features);
    }

    public DisciplinSetupService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns DisciplinSetupPortType
     */
    @WebEndpoint(name = "DSSSOAP")
    public DisciplinSetupPortType getDSSSOAP() {
        // Each call asks the Service for a fresh proxy for the DSSSOAP port of the loaded WSDL.
        return super.getPort(new QName("http://www.daltalix.de/DaltaLix/Junior/", "DSSSOAP"), DisciplinSetupPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns DisciplinSetupPortType
     */
    @WebEndpoint(name = "DSSSOAP")
    public DisciplinSetupPortType getDSSSOAP(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.daltalix.de/DaltaLix/Junior/", "DSSSOAP"), DisciplinSetupPortType.class, features);
    }

    // Fails with the stored exception when the bundled WSDL was not found on the classpath.
    private static URL __getWsdlLocation() {
        if (DISCIPLINSETUPSERVICE_EXCEPTION != null) {
            throw DISCIPLINSETUPSERVICE_EXCEPTION;
        }
        return DISCIPLINSETUPSERVICE_WSDL_LOCATION;
    }

}
