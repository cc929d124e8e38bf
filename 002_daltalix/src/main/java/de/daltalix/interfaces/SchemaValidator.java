/*
 * Parses an XML byte stream into a DOM document and checks it against the given schemas, returning
 * the document only when it validates. The validator and the parser are built first. Failures
 * while building them are setup problems and are rethrown as ApjRuntimeException. Parse or
 * validation failures of the stream itself become a PersistenceException with the participant
 * import format error code, keeping the original exception as its cause.
 */
package de.daltalix.interfaces;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.core.PersistenceException;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Parses an XML stream and validates it against XML schemas.
 */
public class SchemaValidator {

	public static Document validate(ByteArrayInputStream stream, Source[] schemas)
			throws PersistenceException, ApjRuntimeException {
		Validator validator;
		DocumentBuilder builder;
		try {
			validator = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(schemas).newValidator();
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Namespace awareness lets the schema validator match the DOM's elements by namespace
			// and local name.
			factory.setNamespaceAware(true);
			// With this feature any DOCTYPE declaration in the input makes the parse fail, which
			// ends in the format error below.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			builder = factory.newDocumentBuilder();
		} catch (SAXException | ParserConfigurationException e) {
			throw new ApjRuntimeException(e);
		}
		try {
			Document document = builder.parse(stream);
			validator.validate(new DOMSource(document));
			return document;
		} catch (SAXException | IOException e) {
			throw (PersistenceException) new PersistenceException(KnownExceptions.IMPORT_PARTICIPANT_FORMAT_ERROR).initCause(e);
		}
	}
}
