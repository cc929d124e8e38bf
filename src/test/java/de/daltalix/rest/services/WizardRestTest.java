/*
 * Tests that the wizard REST endpoint turns a portal event into session entries, including a
 * competition-type XML. A native WebSocket connection first yields a session id. A JSON POST of an
 * event with that id returns a contextId. The SOAP UIR service then reads the session keys built
 * from that contextId, and XPath checks the XML. The same session is then reused to check how a
 * missing discipline template, a blank event name, an unknown session and an unknown key are
 * reported. The steps must run in this order because each needs the session id or contextId from
 * an earlier step.
 */
package de.daltalix.rest.services;

import static de.daltalix.junior.EmbeddedServer.assertFails;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;

import com.fasterxml.jackson.databind.ObjectMapper;

import de.daltalix.daltalix.junior.SessionInformationsType;
import de.daltalix.daltalix.junior.UiRetrievalPortType;
import de.daltalix.daltalix.junior.UiRetrievalService;
import de.daltalix.junior.EmbeddedServer;

/**
 * The wizard turns a portal event into the competition-type XML of the UI session, UIR hands it out.
 */
public class WizardRestTest {

	@Test
	public void wizardStoresTheCompetitionTypeXmlOfThePortalEventInTheSession() throws Exception {
		String url = EmbeddedServer.start();
		// The listener completes this future with the first text frame. The default onOpen
		// requests only one message and onText never requests more, so later frames are not
		// delivered.
		CompletableFuture<String> answer = new CompletableFuture<>();
		WebSocket socket = HttpClient.newHttpClient().newWebSocketBuilder()
				.buildAsync(URI.create(url.replace("http:", "ws:") + "/websocket/notifications/client/native"), new WebSocket.Listener() {
					@Override
					public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
						answer.complete(data.toString());
						// Returning null tells the WebSocket API that the frame's data may be
						// released at once.
						return null;
					}
				}).get(5, TimeUnit.SECONDS);
		// A null sessionId gets back a JSON text frame carrying the sessionId that every later
		// request uses.
		socket.sendText("{\"sessionId\":null}", true);
		ObjectMapper json = new ObjectMapper();
		// Waits at most five seconds for the reply, so a silent server fails the test instead of
		// hanging it.
		String sessionId = (String) json.readValue(answer.get(5, TimeUnit.SECONDS), Map.class).get("sessionId");

		// The event object goes under "veranstaltung" next to the sessionId, and the two ball and
		// sprint abbreviations select the disciplines.
		HttpResponse<String> response = post(url, "{\"sessionId\":\"" + sessionId + "\",\"veranstaltung\":" + event("Kreisfinale Ulm", "50m", "ball") + "}");
		// Passing the body as the message shows the server's error text when the status is not
		// 200.
		assertEquals(response.body(), 200, response.statusCode());
		// The returned contextId prefixes every session key that the wizard wrote for this event.
		String contextId = (String) json.readValue(response.body(), Map.class).get("contextId");

		UiRetrievalPortType uir = new UiRetrievalService(new URL(url + "/services/UiRetrievalService?wsdl")).getUIRSOAP();
		// The assertions read results by index, so they depend on the answers coming back in the
		// order of the requested keys.
		List<SessionInformationsType> infos = uir.getSessionInformation(sessionId,
				List.of(contextId + "_name", contextId + "_date", contextId + "_competition-type-xml"), false);
		assertEquals("Kreisfinale Ulm", infos.get(0).getSessionInformation());
		// Only the date part of the event's datum timestamp is stored.
		assertEquals("2024-06-12", infos.get(1).getSessionInformation());
		Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(infos.get(2).getSessionInformation().getBytes(StandardCharsets.UTF_8)));
		XPath xpath = XPathFactory.newInstance().newXPath();
		// The event id is stored as the default value of a metainfo entry.
		assertEquals("4711", xpath.evaluate("/CompetitionType/CompetitionMetaInformation/metainfo[@id='JTFOEventId']/@defaultValue", xml));
		// The location is the postal code and place name of "ort" joined by one space.
		assertEquals("89073 Ulm", xpath.evaluate("/CompetitionType/CompetitionMetaInformation/metainfo[@id='CompetitionLocation']/@defaultValue", xml));
		// The leader entry is first name, last name and the email in parentheses.
		assertEquals("Eva Dorn (eva@mail.example)", xpath.evaluate("/CompetitionType/CompetitionMetaInformation/metainfo[@id='leitung']/@defaultValue", xml));
		// The single competition becomes an age class named after it, with the competition id as
		// its external system id.
		assertEquals("WK V Mixed", xpath.evaluate("/CompetitionType/AgeClasses/AgeClass/Name", xml));
		assertEquals("77", xpath.evaluate("/CompetitionType/AgeClasses/AgeClass/ExternalCompetitionSystemId", xml));
		// Disciplines are matched to templates by name, and disziplinTyp is carried into KindTag.
		assertEquals("Wurf", xpath.evaluate("/CompetitionType/Disciplines/Discipline[@templateName='Ballwurf']/KindTag", xml));
		// The sprint discipline is limited to the age class by an equality constraint on its name.
		assertEquals("WK V Mixed", xpath.evaluate("/CompetitionType/Disciplines/Discipline[@templateName='Sprint 50 m']/constraint/or/equals/@expression2", xml));

		// An abbreviation with no discipline template is answered with status 500 and errorId
		// adaptXML_NODISCTEMP.
		response = post(url, "{\"sessionId\":\"" + sessionId + "\",\"veranstaltung\":" + event("Kreisfinale Ulm", "50m", "sackhuepfen") + "}");
		assertEquals(500, response.statusCode());
		assertEquals("adaptXML_NODISCTEMP", json.readValue(response.body(), Map.class).get("errorId"));
		// A name of only a space counts as missing and gives status 400.
		response = post(url, "{\"sessionId\":\"" + sessionId + "\",\"veranstaltung\":" + event(" ", "50m", "ball") + "}");
		assertEquals(400, response.statusCode());
		assertEquals("adaptXML_NOCOMPNAME", json.readValue(response.body(), Map.class).get("errorId"));
		response = post(url, "{\"sessionId\":\"unknown\",\"veranstaltung\":" + event("Kreisfinale Ulm", "50m", "ball") + "}");
		// For an unknown session only the errorId is checked, and it is the numeric id of the
		// KnownExceptions constant, sent as a string.
		assertEquals(String.valueOf(de.daltalix.exceptions.KnownExceptions.SESSION_NOT_FOUND_P1.getId()), json.readValue(response.body(), Map.class).get("errorId"));
		// Reading a key that was never stored fails with SESSION_KEY_NOT_FOUND_P2.
		assertFails(de.daltalix.exceptions.KnownExceptions.SESSION_KEY_NOT_FOUND_P2, () -> uir.getSessionInformation(sessionId, List.of("unknown_name"), false));
		socket.sendClose(WebSocket.NORMAL_CLOSURE, "").get(5, TimeUnit.SECONDS);
	}

	/**
	 * Builds one portal event with a single team competition and two discipline groups. Only the
	 * name and the two discipline abbreviations vary, and they are inserted without JSON escaping.
	 */
	private static String event(String name, String sprint, String ball) {
		return "{\"id\":4711,\"saisonId\":2024,\"saisonName\":\"2023/24\",\"sportartId\":\"LEA\",\"geoElement\":{\"geoEbene\":\"KR\",\"name\":\"Ulm\"},"
				+ "\"name\":\"" + name + "\",\"datum\":\"2024-06-12T09:00:00+02:00\",\"ort\":{\"name\":\"Ulm\",\"plz\":\"89073\"},"
				+ "\"leitung\":{\"vorname\":\"Eva\",\"nachname\":\"Dorn\",\"email\":\"eva@mail.example\"},\"beauftragter\":{\"vorname\":\"Jan\",\"nachname\":\"Berg\"},"
				+ "\"wettkaempfe\":[{\"id\":77,\"kuerzel\":\"WK_V\",\"name\":\"WK V Mixed\",\"mannschaftsart\":\"GEM\",\"teilnehmerMin\":8,\"teilnehmerMax\":10,"
				+ "\"teilnehmerMixMinMaedchen\":4,\"teilnehmerMixMinJungen\":4,\"wettkampfModus\":\"MANNSCHAFTSMEHRKAMPF\",\"disziplinGruppen\":["
				+ "{\"starter\":8,\"inWertung\":6,\"disziplinen\":[{\"id\":1,\"kuerzel\":\"" + sprint + "\",\"disziplinTyp\":\"Sprint\",\"name\":\"Sprint 50 m\",\"gruppenGroesse\":1}]},"
				+ "{\"starter\":8,\"inWertung\":6,\"disziplinen\":[{\"id\":2,\"kuerzel\":\"" + ball + "\",\"disziplinTyp\":\"Wurf\",\"name\":\"Ballwurf\",\"gruppenGroesse\":1}]}]}]}";
	}

	/**
	 * Posts to the wizard endpoint with a fresh client and returns every response, because the
	 * HttpClient does not throw on 4xx or 5xx.
	 */
	private static HttpResponse<String> post(String url, String body) throws Exception {
		return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url + "/rest/wizard/jtfo/competitions"))
				.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
	}
}
