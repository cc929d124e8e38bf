/*
 * Tests the session notification channel. Clients open websockets to an embedded server as native
 * or web UI and join sessions by id. They receive JSON messages, while notifications are sent over
 * REST or through the UiStore SOAP service. The nested Client queues every incoming text message,
 * so tests read them in order with a timeout. A second test stores session information through the
 * store service and reads it back through the retrieval service, including the failures for
 * unknown keys and sessions.
 */
package de.daltalix.eventnotification;

import static de.daltalix.junior.EmbeddedServer.assertFails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.websocket.ClientEndpointConfig;
import javax.websocket.ContainerProvider;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.MessageHandler;
import javax.websocket.Session;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.daltalix.daltalix.junior.ClientType;
import de.daltalix.daltalix.junior.SessionInformationsType;
import de.daltalix.daltalix.junior.UiRetrievalPortType;
import de.daltalix.daltalix.junior.UiRetrievalService;
import de.daltalix.daltalix.junior.UiStorePortType;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.EmbeddedServer;
import de.daltalix.ws.client.WSClients;

public class NotificationsTest {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * Websocket endpoint that buffers incoming text messages; the queue is filled on the
	 * container's thread and drained by the test thread, hence a blocking queue.
	 */
	private static class Client extends Endpoint {
		private final BlockingQueue<String> messages = new LinkedBlockingQueue<>();
		private Session session;

		@Override
		public void onOpen(Session session, EndpointConfig config) {
			this.session = session;
			// The cast selects the whole-message handler overload for the method reference, so
			// each complete text message is queued.
			session.addMessageHandler(String.class, (MessageHandler.Whole<String>) messages::add);
		}

		/**
		 * Sends one message and returns the next queued message, which the tests expect to be the
		 * server's reply to it.
		 */
		JsonNode send(String message) throws Exception {
			session.getBasicRemote().sendText(message);
			return next();
		}

		JsonNode next() throws Exception {
			// Waits up to five seconds; a timeout returns null and fail then throws, so readTree
			// never receives null.
			String message = messages.poll(5, TimeUnit.SECONDS);
			if (message == null) {
				fail("no websocket message");
			}
			return MAPPER.readTree(message);
		}
	}

	private static Client connect(String url, String type) throws Exception {
		Client client = new Client();
		// Only the scheme prefix is swapped to the websocket scheme; the trailing path segment
		// selects the client type.
		ContainerProvider.getWebSocketContainer().connectToServer(client, ClientEndpointConfig.Builder.create().build(),
				URI.create(url.replace("http:", "ws:") + "/websocket/notifications/client/" + type));
		return client;
	}

	/**
	 * POSTs the JSON notification, appends the response body to answer and returns the status
	 * code.
	 */
	private static int postNotification(String url, String json, StringBuilder answer) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url + "/rest/notifications").openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json");
		connection.setRequestProperty("Accept", "application/json");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(json.getBytes(StandardCharsets.UTF_8));
		}
		// HttpURLConnection throws on getInputStream for an error status, so a failing reply ends
		// the test with an exception instead of a returned code.
		answer.append(IOUtils.toString(connection.getInputStream(), StandardCharsets.UTF_8));
		return connection.getResponseCode();
	}

	@Test
	public void nativeAndWebUiClientsArePairedAndNotified() throws Exception {
		String url = EmbeddedServer.start();
		Client nativeClient = connect(url, "native");
		// An empty sessionId asks for a new session; the reply carries the fresh id and an empty
		// list of other connected clients.
		JsonNode created = nativeClient.send("{\"sessionId\": \"\"}");
		String sessionId = created.get("sessionId").asText();
		assertFalse(sessionId.isEmpty());
		assertEquals(0, created.get("connectedClients").size());

		Client webClient = connect(url, "webui");
		// Joining with the existing id pairs the web UI with the native client in one session.
		JsonNode joined = webClient.send("{\"sessionId\": \"" + sessionId + "\"}");
		assertEquals(sessionId, joined.get("sessionId").asText());
		// The joining client learns which client types were already present.
		assertEquals("[\"NATIVE\"]", joined.get("connectedClients").toString());
		// The native client is told of the arrival in a separate message.
		assertEquals("{\"connectedClientType\":\"WEB_UI\"}", nativeClient.next().toString());

		StringBuilder answer = new StringBuilder();
		// An empty competitionId is sent; the message delivered below shows it as null.
		assertEquals(200, postNotification(url, "{\"sessionId\":\"" + sessionId + "\",\"clientType\":\"WEB_UI\","
				+ "\"abstractTarget\":\"/results\",\"contextId\":\"7\",\"competitionId\":\"\"}", answer));
		// With the web UI connected, the REST call answers true.
		assertEquals("true", answer.toString());
		assertEquals("{\"path\":\"/results\",\"contextId\":\"7\",\"competitionId\":null}", webClient.next().toString());
		// contextId and competitionId are left out here and arrive as null; answer is only
		// appended to and not checked again.
		assertEquals(200, postNotification(url, "{\"sessionId\":\"" + sessionId + "\",\"clientType\":\"WEB_UI\",\"abstractTarget\":\"/start\"}", answer));
		assertEquals("{\"path\":\"/start\",\"contextId\":null,\"competitionId\":null}", webClient.next().toString());

		UiStorePortType uis = WSClients.getUiStoreService();
		// Notifications for the native client carry formId in place of path.
		assertTrue(uis.notifySessionClient(sessionId, ClientType.NATIVE, "teamForm", null, "3"));
		assertEquals("{\"formId\":\"teamForm\",\"contextId\":null,\"competitionId\":\"3\"}", nativeClient.next().toString());

		webClient.session.close();
		// Closing the web UI makes the server tell the native client which type left.
		assertEquals("{\"disconnectedClientType\":\"WEB_UI\"}", nativeClient.next().toString());
		// With no web UI left in the session, the notification reports false.
		assertFalse(uis.notifySessionClient(sessionId, ClientType.WEB_UI, "/results", null, null));

		Client other = connect(url, "webui");
		// A message without a sessionId opens a new session, so its id must differ.
		assertFalse(sessionId.equals(other.send("{}").get("sessionId").asText()));
		other.session.close();
		nativeClient.session.close();
	}

	@Test
	public void sessionInformationIsStoredAndHandedOut() throws Exception {
		String url = EmbeddedServer.start();
		Client nativeClient = connect(url, "native");
		// Sending an empty object also creates a new session, as in the first test.
		String sessionId = nativeClient.send("{}").get("sessionId").asText();
		UiStorePortType uis = WSClients.getUiStoreService();
		// The retrieval client is built from the embedded server's WSDL, while the store client
		// comes from WSClients.
		UiRetrievalPortType uir = new UiRetrievalService(new URL(url + "/services/UiRetrievalService?wsdl")).getUIRSOAP();
		SessionInformationsType info = new SessionInformationsType();
		info.setKey("wizard");
		info.setSessionInformation("<competition/>");
		uis.saveSessionInformation(sessionId, Collections.singletonList(info));

		// The third argument is true here. The call below passes false and then no longer finds
		// the key, so the test expects this read to remove the entry it returns.
		List<SessionInformationsType> read = uir.getSessionInformation(sessionId, Arrays.asList("wizard"), true);
		assertEquals(1, read.size());
		assertEquals("wizard", read.get(0).getKey());
		assertEquals("<competition/>", read.get(0).getSessionInformation());
		assertFails(KnownExceptions.SESSION_KEY_NOT_FOUND_P2, () -> uir.getSessionInformation(sessionId, Arrays.asList("wizard"), false));

		// Unknown session ids fail in the same way for reading, saving and notifying.
		assertFails(KnownExceptions.SESSION_NOT_FOUND_P1, () -> uir.getSessionInformation("no-such-session", Arrays.asList("wizard"), false));
		assertFails(KnownExceptions.SESSION_NOT_FOUND_P1, () -> uis.saveSessionInformation("no-such-session", Collections.singletonList(info)));
		assertFails(KnownExceptions.SESSION_NOT_FOUND_P1, () -> uis.notifySessionClient("no-such-session", ClientType.NATIVE, "x", null, null));
		nativeClient.session.close();
	}
}
