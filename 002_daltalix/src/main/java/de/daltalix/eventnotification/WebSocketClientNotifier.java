/*
 * Holds the WebSocket logic shared by the native and web UI notifier endpoints. A client connects
 * (onOpen stores the socket), then sends a JSON session request. onMessage looks up or creates a
 * session in SessionStorage, replies with the session id and the client types already connected,
 * and registers this endpoint with that session. Later, connect, disconnect and subclass
 * notifications are serialized with the shared ObjectMapper and pushed through
 * sendClientNotification, which serializes sends on the instance lock and closes the socket on
 * failure. onClose removes the endpoint from its session again.
 */
package de.daltalix.eventnotification;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.daltalix.daltalix.junior.ClientType;
import de.daltalix.sessionmanagement.SessionInformation;
import de.daltalix.sessionmanagement.SessionStorage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;

public class WebSocketClientNotifier {

    /**
     * Null until onOpen runs, so closeConnection and sendClientNotification must only be called
     * after the socket is open.
     */
    private Session session = null;
    /**
     * Set once onMessage has registered this endpoint with a session and cleared by onClose, so
     * non-null means currently registered.
     */
    private String sessionId = null;
    
    private static final ObjectMapper MAPPER = new ObjectMapper();
    
    /**
     * Jackson writes it through its getter, e.g. {"connectedClientType":"NATIVE"}.
     */
    class ConnectMessage {
        private ClientType connectedClientType;

        public ConnectMessage( ClientType clientType ) {
            this.connectedClientType = clientType;
        }

        @SuppressWarnings("unused")
        public ClientType getConnectedClientType() { return this.connectedClientType; }
    }
    
    class DisconnectMessage {
        private ClientType disconnectedClientType;

        public DisconnectMessage( ClientType clientType ) {
            this.disconnectedClientType = clientType;
        }

        @SuppressWarnings("unused")
        public ClientType getDisconnectedClientType() { return this.disconnectedClientType; }
    }
    /**
     * Static with a no-arg constructor so Jackson can create it from incoming JSON such as
     * {"sessionId":"abc"} without an outer instance.
     */
    static class SessionRequest {
        private String sessionId;

        public SessionRequest() { }

        public String getSessionId() { return this.sessionId; }
    }

    /**
     * Serializes as, e.g., {"sessionId":"abc","connectedClients":["NATIVE"]}; the list starts
     * empty and is filled by onMessage.
     */
    class SessionResponse {
        private String sessionId;
        private List<ClientType> connectedClients;

        public SessionResponse( String sessionId ) {
            this.sessionId = sessionId;
            this.connectedClients = new ArrayList<ClientType>();
        }

        public String getSessionId() { return this.sessionId; }
        public List<ClientType> getConnectedClients() { return this.connectedClients; }
    }
    
    public void closeConnection() {
        try {
            this.session.close();
        } catch (IOException ignore) {
            ignore.printStackTrace();
        }
    }

    @OnOpen
    public void onOpen( Session session ) {
        this.session = session;
    }

    @OnClose
    public void onClose() {
        // Takes the same lock as sendClientNotification so cleanup does not interleave with a
        // send; the null check makes a second close a no-op.
        synchronized (this) {
            if (this.sessionId != null) {
                System.out.println(String.format("Disconnect from Session %s, %s", this.sessionId, this.getClass().toString()));
                SessionInformation sessionInfo = SessionStorage.getSession(this.sessionId);
                if (sessionInfo != null) {
                    sessionInfo.removeClient(this);
                }
                this.sessionId = null;
            }
        }
    }

    @OnMessage
    public void onMessage(String message) {

        SessionRequest request;
        try {
            // With the default mapper, malformed JSON or unknown fields raise an IOException,
            // which is rethrown unchecked and reaches the container's error handling.
            request = getMapper().createParser(message).readValueAs(SessionRequest.class);
        } catch (IOException e1) {
            throw new RuntimeException(e1);
        }
        String sessionId = request.getSessionId();
        SessionInformation sessionInfo = SessionStorage.getSession(sessionId);
        // unknown or missing session: open a new one
        if (sessionInfo == null) {
            Map.Entry<String, SessionInformation> newSession = SessionStorage.createSession();
            sessionId = newSession.getKey();
            sessionInfo = newSession.getValue();
       }

        // Lists the types connected before this client registers, e.g. a web UI joining a session
        // where only native is connected receives ["NATIVE"].
        SessionResponse response = new SessionResponse(sessionId);
        if ( sessionInfo.isNativeConnected() )
            response.getConnectedClients().add(ClientType.NATIVE);
        if ( sessionInfo.isWebUIConnected() )
            response.getConnectedClients().add(ClientType.WEB_UI);

        // Registering after the response is built keeps this client out of its own list; storing
        // the id afterwards lets onClose find the session.
        sessionInfo.setClient(this);
        this.sessionId = sessionId;
        
        System.out.println(String.format("Connected to Session %s, %s", this.sessionId, this.getClass().toString()));
        
        try {
            this.sendClientNotification(getMapper().writeValueAsString(response));
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    @OnError
    public void onError(Throwable t) throws Throwable {
        System.err.println("WebSocket Error: " + t.getMessage());
        t.printStackTrace();
    }
    
    /**
     * Returns false when the send failed and the socket was closed; a serialization failure is
     * thrown unchecked.
     */
    public boolean notifyDisconnect( ClientType clientType ) {
        try {
            return this.sendClientNotification(getMapper().writeValueAsString(new DisconnectMessage(clientType)));
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean notifyConnect( ClientType clientType ) {
        try {
            return this.sendClientNotification(getMapper().writeValueAsString(new ConnectMessage(clientType)));
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Sends on the instance lock because the basic remote does not allow overlapping sends. Any
     * failure, including an unopened socket, closes the session and returns false instead of
     * throwing.
     */
    protected boolean sendClientNotification(String message){
        try {
            synchronized (this) {
                this.session.getBasicRemote().sendText( message);
            }
        } catch (Exception e) {
            System.out.println("WebSocket client connection loss: " + e.getMessage());
            try {
                this.session.close();
            } catch (IOException ignore) {
            }
            return false;
        }
        return true;
    }
    
    /**
     * Gives subclasses the one mapper shared by every endpoint instance.
     */
    protected static ObjectMapper getMapper() {
        return WebSocketClientNotifier.MAPPER;
    }       
}
