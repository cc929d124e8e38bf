/*
 * Publishes nine SOAP endpoints on the CXF bus that this servlet loads, and binds each generated
 * port-type interface to one implementation object. loadBus first lets the CXF servlet set up its
 * bus and then calls publish once per service. publish builds a JAX-WS server factory on that same
 * bus, so every endpoint is served by this servlet. Eight services use the Junior namespace and
 * one uses the Programinfo namespace for their service and port qualified names.
 */
package de.daltalix.junior.init;

import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.CupRetrievalPortType;
import de.daltalix.daltalix.junior.DataAquisitionPortType;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.DisciplinSetupPortType;
import de.daltalix.daltalix.junior.ToolingPortType;
import de.daltalix.daltalix.junior.UiRetrievalPortType;
import de.daltalix.daltalix.junior.UiStorePortType;
import de.daltalix.daltalix.programinfo.ProgrammInfoWebServicePortType;
import de.daltalix.junior.competitionmanagement.CompetitionManagementServiceSkeleton;
import de.daltalix.junior.cupretrieval.CupRetrievalServiceSkeleton;
import de.daltalix.junior.dataaquisition.DataAquisitionServiceSkeleton;
import de.daltalix.junior.dataretrieval.DataRetrievalServiceSkeleton;
import de.daltalix.junior.disciplinsetup.DisciplinSetupServiceSkeleton;
import de.daltalix.junior.tools.service.ToolsServiceSkeleton;
import de.daltalix.junior.uistorage.UiRetrievalService;
import de.daltalix.junior.uistorage.UiStoreService;
import de.daltalix.programinfo.webservice.ProgrammInfoWebServiceSkeleton;

import javax.servlet.ServletConfig;
import javax.xml.namespace.QName;

import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.apache.cxf.transport.servlet.CXFNonSpringServlet;

/**
 * Publishes the SOAP services under &lt;servlet path&gt;/&lt;service name&gt;. The port
 * type is the contract; the handler chain and resources come from the server class.
 */
public class ApjServicesServlet extends CXFNonSpringServlet {

	private static final long serialVersionUID = 1L;

	/**
	 * Namespace of the service and endpoint qualified names for the eight Junior services, so it
	 * shapes the names that clients see in the published contract.
	 */
	private static final String JUNIOR_NS = "http://www.daltalix.de/DaltaLix/Junior/";

	private static final String PROGRAMINFO_NS = "http://www.daltalix.de/DaltaLix/Programinfo/";

	@Override
	protected void loadBus(ServletConfig servletConfig) {
		// publish reads the bus through getBus(), so the superclass must build it before any
		// endpoint is created.
		super.loadBus(servletConfig);
		// Each call creates one implementor instance here and hands it to its endpoint. If an
		// earlier publish throws, the services after it are never published, because the exception
		// leaves loadBus.
		publish(JUNIOR_NS, "CompetitionManagementService", "CMSSOAP", CompetitionManagementPortType.class, new CompetitionManagementServiceSkeleton());
		publish(JUNIOR_NS, "DataRetrievalService", "DRSSOAP", DataRetrievalPortType.class, new DataRetrievalServiceSkeleton());
		publish(JUNIOR_NS, "DataAquisitionService", "DASSOAP", DataAquisitionPortType.class, new DataAquisitionServiceSkeleton());
		publish(JUNIOR_NS, "DisciplinSetupService", "DSSSOAP", DisciplinSetupPortType.class, new DisciplinSetupServiceSkeleton());
		publish(JUNIOR_NS, "UiRetrievalService", "UIRSOAP", UiRetrievalPortType.class, new UiRetrievalService());
		publish(JUNIOR_NS, "UiStoreService", "UISSOAP", UiStorePortType.class, new UiStoreService());
		publish(JUNIOR_NS, "CupRetrievalService", "CRSSOAP", CupRetrievalPortType.class, new CupRetrievalServiceSkeleton());
		publish(JUNIOR_NS, "ToolingService", "TOOLSOAP", ToolingPortType.class, new ToolsServiceSkeleton());
		publish(PROGRAMINFO_NS, "ProgrammInfoWebService", "PIWSSOAP", ProgrammInfoWebServicePortType.class, new ProgrammInfoWebServiceSkeleton());
	}

	/**
	 * Publishes one endpoint: the port type supplies the operations, the implementor handles the
	 * calls, and the namespace with the service and port names forms the qualified names.
	 */
	private void publish(String namespace, String serviceName, String portName, Class<?> portType, Object implementor) {
		JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
		factory.setBus(getBus());
		factory.setServiceClass(portType);
		factory.setServiceBean(implementor);
		// The address is relative, so it resolves below the servlet's own mapping. For example,
		// "/ToolingService" under a servlet mapped at /services is reached at
		// /services/ToolingService.
		factory.setAddress("/" + serviceName);
		factory.setServiceName(new QName(namespace, serviceName));
		factory.setEndpointName(new QName(namespace, portName));
		// Creating the server registers the endpoint on the bus. Any failure here propagates out
		// of loadBus.
		factory.create();
	}
}
