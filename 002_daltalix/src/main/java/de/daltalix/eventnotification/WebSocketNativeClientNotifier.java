/*
 * Serves the native-client WebSocket endpoint, inheriting the session handshake and connect and
 * disconnect notices. notifyClient adds a message naming a form, context and competition,
 * serialized to JSON and sent through the shared send path.
 */
package de.daltalix.eventnotification;

import com.fasterxml.jackson.core.JsonProcessingException;

import javax.websocket.server.ServerEndpoint;

@ServerEndpoint("/websocket/notifications/client/native")
public class WebSocketNativeClientNotifier extends WebSocketClientNotifier {

    /**
     * Serializes via its getters, e.g. {"formId":"f1","contextId":"c2","competitionId":"7"}.
     */
    class NotificationMessage {
        private String formId;
        private String contextId;
        private String competitionId;

        public NotificationMessage(String formId, String contextId, String competitionId) {
            this.formId = formId;
            this.contextId = contextId;
            this.competitionId = competitionId;
        }

        @SuppressWarnings("unused")
        public String getFormId() {
            return formId;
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
    public boolean notifyClient(String formId, String contextId, String competitionId) {
        try {
            return this.sendClientNotification(getMapper().writeValueAsString(new NotificationMessage(formId, contextId, competitionId)));
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }
}
