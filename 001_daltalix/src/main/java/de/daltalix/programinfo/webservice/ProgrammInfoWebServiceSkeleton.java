/*
 * Exposes a SOAP endpoint with two operations: one reports the backend version, the other
 * classifies how compatible a calling frontend version is. The version lookup is delegated to
 * ProgrammInfoIntermediateLayer using the container-injected WebServiceContext. Its
 * ApjRuntimeException is rethrown as the service's ProgrammInfoRuntimeException. The compatibility
 * check compares the frontend version against three fixed thresholds in a set order.
 */
package de.daltalix.programinfo.webservice;

import de.daltalix.daltalix.programinfo.CompatibilityInformation;
import de.daltalix.daltalix.programinfo.GenericApjVersion;
import de.daltalix.daltalix.programinfo.GetBackendVersionResponse1;
import de.daltalix.daltalix.programinfo.GetCompatibilityInformation;
import de.daltalix.daltalix.programinfo.ProgrammInfoWebServicePortType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.ProgrammInfoRuntimeException;

import javax.annotation.Resource;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.ws.WebServiceContext;

@WebService(serviceName = "ProgrammInfoWebService")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public class ProgrammInfoWebServiceSkeleton implements ProgrammInfoWebServicePortType {

	
	/**
	 * These are the thresholds read by getCompatibilityInformation; all three currently hold
	 * 5.0.0.
	 */
	private final static  GenericApjVersion MAX_KNOWN_VERSION = generateVersion(5, 0, 0);
	private final static  GenericApjVersion MIN_COMPATIBLE_VERSION  = generateVersion(5, 0, 0);
	private final static  GenericApjVersion MIN_FEATURE_RESTRICTED_VERSION  = generateVersion(5, 0, 0);
	
	@Resource
    private WebServiceContext context;
	
    @WebMethod(action = "http://www.vendor.example/DaltaLix/Junior/getBackendVersion")
    @WebResult(name = "getBackendVersionResponse1", targetNamespace = "http://www.vendor.example/DaltaLix/Programinfo/", partName = "parameters")
    public GetBackendVersionResponse1 getBackendVersion()
        throws ProgrammInfoRuntimeException
    {
    	GetBackendVersionResponse1 result;
    	result = new GetBackendVersionResponse1();
    	
    	try {
			// Wrapping makes the failure leave the web method as its declared exception type.
			result.setVersion(ProgrammInfoIntermediateLayer.getBackendVersion(context));
		} catch (ApjRuntimeException e) {
			throw new ProgrammInfoRuntimeException(e);
		}
        
        return result;
    }
    
	@WebMethod(action = "http://www.vendor.example/DaltaLix/Junior/getCompatibilityInformation")
	@WebResult(name = "getCompatibilityInformationResponse1", targetNamespace = "http://www.vendor.example/DaltaLix/Junior/", partName = "parameters")
	public CompatibilityInformation getCompatibilityInformation(
			@WebParam(name = "getCompatibilityInformation", targetNamespace = "http://www.vendor.example/DaltaLix/Junior/", partName = "parameters") GetCompatibilityInformation parameters)
			throws ProgrammInfoRuntimeException
	{
		GenericApjVersionComparator comp = new GenericApjVersionComparator();
		GenericApjVersion frontendVersion = parameters.getFrontendVersion();
		
		// Order matters: the upper bound is tested first, then the thresholds from highest to
		// lowest. With the current constants, a version the comparator ranks above 5.0.0 yields
		// UNKNOWN, one equal to it yields FULL, and one below it fails both >= tests and yields
		// NO_COMPATIBILITY.
		if (comp.compare(frontendVersion, MAX_KNOWN_VERSION) > 0)
		{
			// Die Version des Frontends ist neuer als wir kennen
			return CompatibilityInformation.UNKNOWN;
		}
		
		if (comp.compare(frontendVersion, MIN_COMPATIBLE_VERSION) >= 0)
		{
			return CompatibilityInformation.FULL;
		}
		
		if (comp.compare(frontendVersion, MIN_FEATURE_RESTRICTED_VERSION) >= 0)
		{
			return CompatibilityInformation.FEATURE_RESTRICTED;
		}
		
		return CompatibilityInformation.NO_COMPATIBILITY;
	}
	
	/**
	 * Builds a version object from its three parts; in this class it is used only to initialize
	 * the threshold constants.
	 */
	private static GenericApjVersion generateVersion(int major, int minor, int build)
	{
		GenericApjVersion version = new GenericApjVersion();
		version.setMajorVersion(major);
		version.setMinorVersion(minor);
		version.setBuildNumber(build);
		return (version);
	}
}
