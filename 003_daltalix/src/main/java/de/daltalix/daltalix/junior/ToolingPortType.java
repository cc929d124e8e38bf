/*
 * Declares a JAX-WS service interface with a single operation. The list of strings goes into the
 * mergePDF request wrapper as pagesBase64, and the string result comes back as pdfDocBase64 inside
 * the mergePDFResponse wrapper. Failures are declared as ApjRuntimeException.
 */
package de.daltalix.daltalix.junior;

import de.daltalix.exceptions.ApjRuntimeException;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", name = "ToolingPortType")
@XmlSeeAlso({ObjectFactory.class})
public interface ToolingPortType {

    // The empty targetNamespace on the result and on the parameter leaves those child elements
    // unqualified, while both wrappers sit in the service namespace.
    @WebMethod(action = "http://www.daltalix.de/DaltaLix/Junior/mergePDF")
    @WebResult(name = "pdfDocBase64", targetNamespace = "")
    @RequestWrapper(localName = "mergePDF", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.MergePDF")
    @ResponseWrapper(localName = "mergePDFResponse", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/", className = "de.daltalix.daltalix.junior.MergePDFResponse")
    public String mergePDF(
        @WebParam(name = "pagesBase64", targetNamespace = "")
        List<String> pagesBase64
    ) throws ApjRuntimeException;
}
