/*
 * Creates JAX-WS client proxies for the competition management endpoint. The WSDL is looked up
 * once, at class load, as a resource beside this class; if it is missing, the failure is stored
 * and not thrown, so the class still loads and only the constructors that rely on the bundled WSDL
 * throw it. Constructors taking a URL bypass that lookup, and getCMSSOAP then returns a
 * CompetitionManagementPortType proxy bound to the CMSSOAP port.
 */
package de.daltalix.daltalix.junior;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "CompetitionManagementService", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", wsdlLocation = "DaltaLixJuniorDefintion.wsdl")
public class CompetitionManagementService
    extends Service
{

    private final static URL COMPETITIONMANAGEMENTSERVICE_WSDL_LOCATION;
    private final static WebServiceException COMPETITIONMANAGEMENTSERVICE_EXCEPTION;
    private final static QName COMPETITIONMANAGEMENTSERVICE_QNAME = new QName("http://www.daltalix.de/DaltaLix/Junior/", "CompetitionManagementService");

    static {
        COMPETITIONMANAGEMENTSERVICE_WSDL_LOCATION = CompetitionManagementService.class.getResource("DaltaLixJuniorDefintion.wsdl");
        WebServiceException e = null;
        // Creating the exception here and throwing it later keeps a missing resource from failing
        // static initialization, which would make the whole class unusable through an
        // ExceptionInInitializerError.
        if (COMPETITIONMANAGEMENTSERVICE_WSDL_LOCATION == null) {
            e = new WebServiceException("Cannot find 'DaltaLixJuniorDefintion.wsdl' wsdl. Place the resource correctly in the classpath.");
        }
        COMPETITIONMANAGEMENTSERVICE_EXCEPTION = e;
    }

    public CompetitionManagementService() {
        super(__getWsdlLocation(), COMPETITIONMANAGEMENTSERVICE_QNAME);
    }

    public CompetitionManagementService(WebServiceFeature... features) {
        super(__getWsdlLocation(), COMPETITIONMANAGEMENTSERVICE_QNAME, features);
    }

    public CompetitionManagementService(URL wsdlLocation) {
        super(wsdlLocation, COMPETITIONMANAGEMENTSERVICE_QNAME);
    }

    public CompetitionManagementService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, COMPETITIONMANAGEMENTSERVICE_QNAME, features);
    }

    public CompetitionManagementService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public CompetitionManagementService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    @WebEndpoint(name = "CMSSOAP")
    public CompetitionManagementPortType getCMSSOAP() {
        return super.getPort(new QName("http://www.daltalix.de/DaltaLix/Junior/", "CMSSOAP"), CompetitionManagementPortType.class);
    }

    @WebEndpoint(name = "CMSSOAP")
    public CompetitionManagementPortType getCMSSOAP(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.daltalix.de/DaltaLix/Junior/", "CMSSOAP"), CompetitionManagementPortType.class, features);
    }

    /**
     * Called inside the super constructor arguments, so a missing WSDL aborts construction before
     * Service is set up; every such call throws the same stored exception instance.
     */
    private static URL __getWsdlLocation() {
        if (COMPETITIONMANAGEMENTSERVICE_EXCEPTION != null) {
            throw COMPETITIONMANAGEMENTSERVICE_EXCEPTION;
        }
        return COMPETITIONMANAGEMENTSERVICE_WSDL_LOCATION;
    }

}
