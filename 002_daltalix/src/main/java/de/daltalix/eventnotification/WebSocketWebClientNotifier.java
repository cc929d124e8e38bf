/*
 * Serves the web UI WebSocket endpoint with the inherited session handshake and connect and
 * disconnect notices. notifyClient adds a message naming a path, context and competition,
 * serialized to JSON and sent through the shared send path.
 */
package de.daltalix.eventnotification;

import com.fasterxml.jackson.core.JsonProcessingException;

import javax.websocket.server.ServerEndpoint;

@ServerEndpoint("/websocket/notifications/client/webui")
public class WebSocketWebClientNotifier extends WebSocketClientNotifier {

    /**
     * Serializes via its getters, e.g. {"path":"/results","contextId":"c2","competitionId":"7"}.
     */
    class NotificationMessage {
        private String path;
        private String contextId;
        private String competitionId;

        public NotificationMessage(String path, String contextId, String competitionId) {
            this.path = path;
            this.contextId = contextId;
            this.competitionId = competitionId;
        }

        @SuppressWarnings("unused")
        public String getPath() {
            return path;
        }

        @SuppressWarnings("unused")
        public String getContextId() {
            return contextId;
        }

        @SuppressWarnings("unused")
        public String getCompetitionId() {
            return competitionId;
        }
    }

    /**
     * Returns false if the send failed and the socket was closed; serialization errors are
     * rethrown unchecked.
     */
    public boolean notifyClient(String path, String contextId, String competitionId) {
        try {
            return this.sendClientNotification(getMapper().writeValueAsString(new NotificationMessage(path, contextId, competitionId)));
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }
}
