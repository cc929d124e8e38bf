/*
 * Exposes a SOAP operation that merges PDF documents sent as Base64 strings into one PDF, returned
 * as Base64; the whole merge runs in memory.
 */
package de.daltalix.junior.tools.service;

import de.daltalix.daltalix.junior.ObjectFactory;
import de.daltalix.daltalix.junior.ToolingPortType;
import de.daltalix.exceptions.ApjRuntimeException;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.pdfbox.multipdf.PDFMergerUtility;

/**
 * Web service providing tooling operations such as PDF merging
 */
@WebService(serviceName = "ToolingService")
@XmlSeeAlso({
    ObjectFactory.class
})
public class ToolsServiceSkeleton implements ToolingPortType {

	@Override
	@WebMethod(action = "http://www.sportsuite.example/SportSuite/Youth/mergePDF")
	@WebResult(name = "pdfDocBase64", targetNamespace = "")
	@RequestWrapper(localName = "mergePDF", targetNamespace = "http://www.sportsuite.example/SportSuite/Youth/", className = "de.daltalix.daltalix.junior.MergePDF")
	@ResponseWrapper(localName = "mergePDFResponse", targetNamespace = "http://www.sportsuite.example/SportSuite/Youth/", className = "de.daltalix.daltalix.junior.MergePDFResponse")
	public String mergePDF (
			@WebParam(name = "pagesBase64", targetNamespace = "") List<String> pagesBase64
			) throws ApjRuntimeException {
		try {
			PDFMergerUtility pdfDoc = new PDFMergerUtility();
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			pdfDoc.setDestinationStream(outputStream);
			// Sources are added in list order, so the pages of each input appear in the order the
			// client sent them; a string that is not valid Base64 makes the decoder throw, which
			// the catch below wraps.
			for(String pdfBase64Fragment : pagesBase64) {
				byte[] pdfPart = Base64.getDecoder().decode(pdfBase64Fragment);
				ByteArrayInputStream is = new ByteArrayInputStream(pdfPart);
				pdfDoc.addSource(is);
			}
			// Null selects the default memory setting of PDFBox; the merged bytes go into
			// outputStream, which is read only after this call returns.
			pdfDoc.mergeDocuments(null);
			return Base64.getEncoder().encodeToString(outputStream.toByteArray());
		} catch (Exception e) {
			// Any failure from decoding, parsing or merging reaches the client as an
			// ApjRuntimeException.
			throw new ApjRuntimeException(e);
		}
	}

}
