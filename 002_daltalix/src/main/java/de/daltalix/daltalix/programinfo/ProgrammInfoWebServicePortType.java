/*
 * The service endpoint interface for the two program-info operations. In BARE style, each method's
 * single parameter and its return value are the SOAP body elements themselves, and the declared
 * faults arrive as ApException.
 */
package de.daltalix.daltalix.programinfo;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(name = "ProgrammInfoWebServicePortType", targetNamespace = "http://www.daltalix.de/DaltaLix/Programinfo/")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({ ObjectFactory.class })
public interface ProgrammInfoWebServicePortType {

	// Takes no parameter, so the request body is empty. The reply is unwrapped into
	// GetBackendVersionResponse1.
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getBackendVersion")
	@WebResult(name = "getBackendVersionResponse1", targetNamespace = "http://www.daltalix.de/DaltaLix/Programinfo/", partName = "parameters")
	public GetBackendVersionResponse1 getBackendVersion() throws ApException;

	// The response element is in the Junior namespace, unlike the one for getBackendVersion, and
	// it is read straight into the CompatibilityInformation enum.
	@WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/getCompatibilityInformation")
	@WebResult(name = "getCompatibilityInformationResponse1", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", partName = "parameters")
	public CompatibilityInformation getCompatibilityInformation(
			@WebParam(name = "getCompatibilityInformation", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", partName = "parameters") GetCompatibilityInformation parameters)
			throws ApException;

}
