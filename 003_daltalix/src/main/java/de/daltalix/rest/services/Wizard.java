/*
 * Takes a JSON event import, checks it, builds a competition-type XML document from a classpath
 * template and saves the event name, date and XML as session entries under a fresh context id,
 * which it returns. The POST handler calls generateXML, which parses the template with loadXML,
 * changes it in place with adaptXML and writes it back to a string. adaptXML fills metainfo
 * attributes, appends one AgeClass per Wettkampf, merges discipline groups by the Kuerzel of their
 * first discipline, and grafts one stub document per merged discipline, each carrying a
 * constraint. The date formatter and the web-service client are static and shared by all requests.
 */
package de.daltalix.rest.services;

import de.daltalix.daltalix.junior.SessionInformationsType;
import de.daltalix.daltalix.junior.UiStorePortType;
import de.daltalix.rest.exceptions.APJRestException;
import de.daltalix.rest.exceptions.ExceptionMapper;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;
import de.daltalix.rest.portal.generated.api.WizardApi;
import de.daltalix.rest.portal.generated.model.Disziplin;
import de.daltalix.rest.portal.generated.model.DisziplinGruppe;
import de.daltalix.rest.portal.generated.model.ErrorMessage;
import de.daltalix.rest.portal.generated.model.Ort;
import de.daltalix.rest.portal.generated.model.Person;
import de.daltalix.rest.portal.generated.model.Veranstaltung;
import de.daltalix.rest.portal.generated.model.Wettkampf;
import de.daltalix.rest.portal.generated.model.WizardImport;
import de.daltalix.rest.portal.generated.model.WizardImportResponse;
import de.daltalix.rest.services.data.ImportDiscipline;
import de.daltalix.ws.client.WSClients;

import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.validation.Valid;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * JAX-RS joins this root with the method path, so the handler answers POST
 * /wizard/jtfo/competitions.
 */
@Path("/wizard")
public class Wizard implements WizardApi  {

	/**
	 * Keeps only the calendar date of the event, so the time and the offset of the OffsetDateTime
	 * are dropped.
	 */
	private static final DateTimeFormatter DFT = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	/**
	 * Fetched once when the class loads and then used by every request.
	 */
	private static final UiStorePortType UIS = WSClients.getUiStoreService();
	
	@POST
	@Consumes({ "application/json" })
	@Produces({ "application/json" })
	@Override
	@Path("/jtfo/competitions")
	@ApiResponses(value = { @ApiResponse(responseCode = "200", description = "Payload", content = @Content(mediaType = "application/json", schema = @Schema(implementation = WizardImportResponse.class))), @ApiResponse(description = "Errors", content = @Content(mediaType = "application/json", schema = @Schema(implementation = ErrorMessage.class))) })
	public Response wizardJtfoCompetitionsPost(@Valid WizardImport wizardImport) {
		// Any exception thrown in this block, including the APJRestException checks below, is
		// turned into the HTTP response by ExceptionMapper.handleRestException.
		try {
			Veranstaltung veranstaltung = wizardImport.getVeranstaltung();
			String eventName = veranstaltung.getName();
			// A name of only spaces trims to "" and is rejected with status 400, just like a null
			// name.
			if (eventName == null || "".equals(eventName.trim())) {
				throw new APJRestException(400, "adaptXML_NOCOMPNAME", "Leerer Name einer Veranstaltung ist nicht gültig");
			}
			System.out.println("Got Competition: " + eventName);
			
			List<SessionInformationsType> compData = new ArrayList<SessionInformationsType>();
			// Every stored key starts with this random id, so the entries of one import stay
			// grouped, and the caller gets the id back to find them.
			String contextId = UUID.randomUUID().toString();
			compData.add(prepareWizardItem(contextId, "name", eventName));
			OffsetDateTime eventDate = veranstaltung.getDatum();
			// Datum must be set, because a null date fails here and goes to the outer handler.
			compData.add(prepareWizardItem(contextId, "date", eventDate.format(DFT)));
			
			try {
				// The template path is fixed; parse, XPath and transform failures from building
				// the XML are all reported as COMP_TEMPLATE_IO_ERROR.
				String xml = generateXML(this.getClass().getClassLoader().getResourceAsStream("resources/JTFOLeichtathletikWK5.xml"), wizardImport);
				compData.add(prepareWizardItem(contextId, "competition-type-xml", xml));
			} catch (XPathExpressionException | IOException | TransformerException | SAXException | ParserConfigurationException e) {
				throw new APJRestException(KnownWebClientExceptions.COMP_TEMPLATE_IO_ERROR, e);
			}
			
			// The three entries are saved in one call, and only after the XML has been built, so a
			// failure earlier in the method saves nothing.
			UIS.saveSessionInformation(wizardImport.getSessionId(), compData);
			WizardImportResponse wizardImportReponse = new WizardImportResponse();
			wizardImportReponse.setContextId(contextId);
			return Response.status(Response.Status.OK).entity(wizardImportReponse).build();
		} catch (Exception e) {
			return ExceptionMapper.handleRestException(e);
		}
	}

	/**
	 * Parses the template, changes the DOM in place and writes it out with a default Transformer
	 * from TransformerFactory.
	 */
	private String generateXML(InputStream inputStream, WizardImport wizardImport) throws IOException, TransformerException, SAXException, ParserConfigurationException, XPathExpressionException, APJRestException {
		Document document = loadXML(inputStream);
		adaptXML(document, wizardImport);
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer = tf.newTransformer();
		StringWriter writer = new StringWriter();
		transformer.transform(new DOMSource(document), new StreamResult(writer));
		return writer.toString();
	}

	/**
	 * Namespace-aware and non-validating, and comments are kept, so template comments survive into
	 * the written XML.
	 */
	private Document loadXML(InputStream inputStream) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setValidating(false);
		dbf.setIgnoringComments(false);
		dbf.setIgnoringElementContentWhitespace(true);
		dbf.setNamespaceAware(true);
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document document = db.parse(inputStream);
		return document;
	}

	/**
	 * Metainfo attributes are set before the competition list is checked, but on any exception the
	 * document is dropped, so partly changed DOMs never leave generateXML.
	 */
	private void adaptXML(Document document, WizardImport wizardImport) throws XPathExpressionException, ParserConfigurationException, SAXException, APJRestException {
		XPathFactory xpathfactory = XPathFactory.newInstance();

		Ort ort = wizardImport.getVeranstaltung().getOrt();
		// Location is the postal code, a space and the place name, e.g. plz "12345" and name "X"
		// give "12345 X".
		setAttribute(document, xpathfactory, "/CompetitionType/CompetitionMetaInformation/metainfo[@id='CompetitionLocation']", "defaultValue", ort.getPlz() + " " + ort.getName());
		setAttribute(document, xpathfactory, "/CompetitionType/CompetitionMetaInformation/metainfo[@id='JTFOEventId']", "defaultValue", wizardImport.getVeranstaltung().getId().toString());
		setAttribute(document, xpathfactory, "/CompetitionType/CompetitionMetaInformation/metainfo[@id='saisonName']", "defaultValue", wizardImport.getVeranstaltung().getSaisonName());
		setAttribute(document, xpathfactory, "/CompetitionType/CompetitionMetaInformation/metainfo[@id='saisonId']", "defaultValue", wizardImport.getVeranstaltung().getSaisonId().toString());
		setAttribute(document, xpathfactory, "/CompetitionType/CompetitionMetaInformation/metainfo[@id='sportartId']", "defaultValue", wizardImport.getVeranstaltung().getSportartId());
		// Stores the constant name of the GeoEbene enum, not a display text.
		setAttribute(document, xpathfactory, "/CompetitionType/CompetitionMetaInformation/metainfo[@id='geoEbeneId']", "defaultValue", wizardImport.getVeranstaltung().getGeoElement().getGeoEbene().name());
		setAttribute(document, xpathfactory, "/CompetitionType/CompetitionMetaInformation/metainfo[@id='ebenenRegion']", "defaultValue", wizardImport.getVeranstaltung().getGeoElement().getName());
		
		Person leitung = wizardImport.getVeranstaltung().getLeitung();
		setAttribute(document, xpathfactory, "/CompetitionType/CompetitionMetaInformation/metainfo[@id='leitung']", "defaultValue", personToString(leitung));

		Person beauftragter = wizardImport.getVeranstaltung().getBeauftragter();
		setAttribute(document, xpathfactory, "/CompetitionType/CompetitionMetaInformation/metainfo[@id='beauftragter']", "defaultValue", personToString(beauftragter));
		
		// An empty competition list is rejected with status 400 before any AgeClass is added.
		if (wizardImport.getVeranstaltung().getWettkaempfe().isEmpty()) {
			throw new APJRestException(400, "adaptXML_NOCOMP", "Keine Wettkämpfe in den Importdaten vorhanden");
		}
		
		Map<String, ImportDiscipline> disciplines = new HashMap<String, ImportDiscipline>();
		
		// The template must contain an AgeClasses element; each competition is appended to it in
		// input order.
		XPathExpression expr = xpathfactory.newXPath().compile("/CompetitionType/AgeClasses");
		Node ageClassesNode = (Node) expr.evaluate(document, XPathConstants.NODE);
		
		for (Wettkampf wettkampf : wizardImport.getVeranstaltung().getWettkaempfe()) {
			// The AgeClass is appended before the competition's groups are checked; on the throw
			// below, the whole document is dropped.
			ageClassesNode.appendChild(createAgeClassTemplate(document, wettkampf));
			if (wettkampf.getDisziplinGruppen().isEmpty()) {
				throw new APJRestException(400, "adaptXML_NODISC", "Konfigurationsfehler im Portal: Keine Disziplinen in Wettkampf '" + wettkampf.getName() + "' vorhanden");
			}
			
			for (DisziplinGruppe disziplinGruppe : wettkampf.getDisziplinGruppen()) {
				List<Disziplin> disziplinen = disziplinGruppe.getDisziplinen();
				if (disziplinen.isEmpty()) {
					throw new APJRestException(400, "adaptXML_NODISC", "Konfigurationsfehler im Portal: Leere Disziplingruppe in Wettkampf '" + wettkampf.getName() + " 'vorhanden");
				}
				
				// Only the first discipline of each group is used, and its Kuerzel is the merge
				// key: if two competitions each have a group starting with Kuerzel "X", one
				// ImportDiscipline holds both competitions.
				Disziplin disziplin = disziplinen.get(0);
				String name = disziplin.getKuerzel();
				ImportDiscipline importDiscipline = disciplines.get(name);
				if (importDiscipline == null) {
					importDiscipline = new ImportDiscipline(disziplin);
					disciplines.put(name, importDiscipline);
				}
				importDiscipline.addCompetition(wettkampf);
			}
		}
		
		XPathExpression disciplinesExpr = xpathfactory.newXPath().compile("/CompetitionType/Disciplines");
		Node disciplineNodes = (Node) disciplinesExpr.evaluate(document, XPathConstants.NODE);
		
		// HashMap gives no fixed order, so the order of Discipline elements in the output need not
		// follow the input.
		for (Map.Entry<String, ImportDiscipline> entry : disciplines.entrySet()) {
			String name = entry.getKey();
			try {
				// The stub file is named after the Kuerzel, so Kuerzel "X" loads
				// resources/disciplinemetastubs/X.xml; a missing stub gives status 500.
				InputStream resourceAsStream = this.getClass().getClassLoader().getResourceAsStream("resources/disciplinemetastubs/" + name + ".xml");
				if (resourceAsStream == null) {
					throw new APJRestException(500, "adaptXML_NODISCTEMP", "Interner Fehler: Für die Disziplin mit ID " + name + " ist kein Auswertungstemplate hinterlegt. Bitte ggf. Software aktualisieren.");
				}
				Document node = loadXML(resourceAsStream);
				Disziplin discipline = entry.getValue().getDiscipline();
				// Sets the templateName attribute and every KindTag element of the stub; when
				// nothing matches, the stub stays as it is.
				replaceAllTagContent(node, xpathfactory, "/Discipline/@templateName", discipline.getName());
				replaceAllTagContent(node, xpathfactory, "/Discipline/KindTag", discipline.getDisziplinTyp());
				Element documentElement = node.getDocumentElement();
				// The constraint goes into the stub before its root is moved, so it travels with
				// the discipline into the main document.
				addContraintNode(node, entry.getValue().getCompetitions());
				// The stub root belongs to another Document; adoptNode moves it into the
				// template's document, because appendChild rejects nodes from a foreign document.
				document.adoptNode(documentElement);
				disciplineNodes.appendChild(documentElement);
			} catch (IOException e) {
				throw new APJRestException(500, "adaptXML_DISCSTUBIO", "Interner Fehler beim Lesen des Auswertungstemplates für " + name, e);
			}
		}
	}

	/**
	 * Builds "Vorname Nachname", then adds mobile and email in brackets when either is set, e.g.
	 * both give "A B (m,e)", only email gives "A B (e)"; the person itself must not be null.
	 */
	private String personToString(Person person) {
		String result = person.getVorname() + " " + person.getNachname();
		String email = person.getEmail();
		String mobile = person.getMobiltelefon();
		if (email != null || mobile != null) {
			result = result + " (";
			if (mobile != null) {
				result = result + mobile;
				if (email != null) {
					result = result + ",";
				}
			}
			if (email != null) {
				result = result + email;
			}
			result = result + ")";
		}
		return result;
	}
	
	// Restricts the discipline to the given competitions, matched by age class name
	private void addContraintNode(Document doc, Set<Wettkampf> competitions) {
		// The constraint only warns on failure; its "or" holds one equals test per competition, so
		// the discipline is accepted in every age class whose Name matches a competition name.
		Node contraintNode = doc.createElement("constraint");
		addAttribute(doc, contraintNode, "failType", "warn");
		addAttribute(doc, contraintNode, "userFeedbackOnFail", "Disziplin ist nicht für diesen Wettkampf zugelassen");
		Node orNode = doc.createElement("or");
		contraintNode.appendChild(orNode);
		
		for (Wettkampf comp : competitions) {
			Node equalsNode = doc.createElement("equals");
			addAttribute(doc, equalsNode, "expression1", "$(#current(AgeClass)/Name)");
			// Matches the Name text that createAgeClassTemplate writes for the same Wettkampf,
			// which ties the discipline to those age classes.
			addAttribute(doc, equalsNode, "expression2", comp.getName());
			orNode.appendChild(equalsNode);
		}
		doc.getDocumentElement().appendChild(contraintNode);
	}

	/**
	 * Casts to Element, which holds because every caller passes a node made by createElement.
	 */
	private void addAttribute(Document doc, Node node, String name, String value) {
		Element element = (Element) node;
		element.setAttribute(name, value);
	}

	/**
	 * TeilnehmerMin, TeilnehmerMax and the id must be non-null, because each is turned into text
	 * with toString.
	 */
	private Node createAgeClassTemplate(Document document, Wettkampf wettkampf) throws APJRestException {
		Node newAgeClass = document.createElement("AgeClass");
		Node name = document.createElement("Name");
		name.setTextContent(wettkampf.getName());
		newAgeClass.appendChild(name);
		Node tnmin = document.createElement("DefaultMinTeamMembers");
		tnmin.setTextContent(wettkampf.getTeilnehmerMin().toString());
		newAgeClass.appendChild(tnmin);
		
		Node tnmax = document.createElement("DefaultMaxTeamMembers");
		tnmax.setTextContent(wettkampf.getTeilnehmerMax().toString());
		newAgeClass.appendChild(tnmax);
		
		if (wettkampf.getTeilnehmerMixMinJungen() != wettkampf.getTeilnehmerMixMinMaedchen()) {
			throw new APJRestException(KnownWebClientExceptions.MF_DIFF_NOT_SUPPORTED);
		}
		
		// A set mixed minimum is written as MinMembersPerGender; otherwise a single-gender team
		// caps the other gender at zero, e.g. MAENNLICH adds MaxFemaleMembers 0, and any other
		// Mannschaftsart adds no gender element.
		if (wettkampf.getTeilnehmerMixMinJungen() != null) {
			Node minMemGen = document.createElement("MinMembersPerGender");
			minMemGen.setTextContent(wettkampf.getTeilnehmerMixMinJungen().toString());
			newAgeClass.appendChild(minMemGen);
		} else {
			Node maxMemGen = null;
			switch(wettkampf.getMannschaftsart()) {
			case MAENNLICH:
				maxMemGen = document.createElement("MaxFemaleMembers");
				break;
			case WEIBLICH:
				maxMemGen = document.createElement("MaxMaleMembers");
				break;
			default:
				break;
			}
			if (maxMemGen != null) {
				maxMemGen.setTextContent("0");
				newAgeClass.appendChild(maxMemGen);
			}
		}
		
		Node extCsId = document.createElement("ExternalCompetitionSystemId");
		// Carries the Wettkampf id, which links the age class back to the import data.
		extCsId.setTextContent(wettkampf.getId().toString());
		newAgeClass.appendChild(extCsId);
		return newAgeClass;
	}

	/**
	 * Changes only the first node the expression finds; if nothing matches, the null result fails
	 * on setAttribute.
	 */
	private void setAttribute(Document document, XPathFactory xpathfactory, String expression, String attribute, String value) throws XPathExpressionException {
		XPath xpath = xpathfactory.newXPath();
		XPathExpression expr = xpath.compile(expression);
		Element element = (Element) expr.evaluate(document, XPathConstants.NODE);
		element.setAttribute(attribute, value);
	}
	
	/**
	 * For an attribute node, setTextContent replaces the attribute value, which is how the
	 * templateName path is changed.
	 */
	private void replaceAllTagContent(Document document, XPathFactory xpathfactory, String xPathExpression, String value) throws XPathExpressionException {
		XPath xpath = xpathfactory.newXPath();
		XPathExpression expr = xpath.compile(xPathExpression);
		NodeList nodes = (NodeList) expr.evaluate(document, XPathConstants.NODESET);
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			node.setTextContent(value);
		}
	}

	private SessionInformationsType prepareWizardItem(String contextId, String key, String value) {
		SessionInformationsType sessionInformation = new SessionInformationsType();
		// Keys look like "<contextId>_date", so the key names given by the handler stay apart
		// within one import.
		sessionInformation.setKey(contextId + "_" + key);
		sessionInformation.setSessionInformation(value);
		return sessionInformation;
	}
}
