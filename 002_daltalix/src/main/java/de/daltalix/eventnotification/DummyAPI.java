/*
 * Declares a JAX-RS resource at the root path whose one PUT method takes the notifier message
 * types as JSON-consumed parameters and does nothing with them.
 */
package de.daltalix.eventnotification;

import javax.ws.rs.Consumes;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/")
public class DummyAPI {
    
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @SuppressWarnings("unused")
    public Response dummy( WebSocketClientNotifier.ConnectMessage cm, WebSocketClientNotifier.DisconnectMessage dm,
            WebSocketClientNotifier.SessionRequest sr, WebSocketClientNotifier.SessionResponse se,
            WebSocketWebClientNotifier.NotificationMessage nm) {
        // Under JAX-RS a null return gives the caller an empty 204 No Content response.
        return null;
    }

}
