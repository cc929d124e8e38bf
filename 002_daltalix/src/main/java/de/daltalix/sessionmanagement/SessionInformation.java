/*
 * Tracks at most one native and one web UI client notifier for a UI session, plus a map of data
 * stored under string keys. setClient and removeClient swap the client fields inside
 * synchronized(this). They close a replaced connection and notify the partner client only after
 * leaving the lock. The fields are volatile, so the connection checks and notifyClient read them
 * without locking.
 */
package de.daltalix.sessionmanagement;

import de.daltalix.daltalix.junior.ClientType;
import de.daltalix.eventnotification.WebSocketClientNotifier;
import de.daltalix.eventnotification.WebSocketNativeClientNotifier;
import de.daltalix.eventnotification.WebSocketWebClientNotifier;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A UI session: its connected native and web UI clients and the data stored for it. A client is told when its
 * partner connects or disconnects.
 */
public class SessionInformation {

	private volatile WebSocketNativeClientNotifier nativeClient;
	private volatile WebSocketWebClientNotifier webUIClient;
	private final Map<String, Object> customData = new ConcurrentHashMap<String, Object>();

	/**
	 * Package-private; SessionStorage.createSession creates instances and registers them under a
	 * random UUID.
	 */
	SessionInformation() {
	}

	public void setClient(WebSocketClientNotifier client) {
		WebSocketClientNotifier previous;
		WebSocketClientNotifier partner;
		ClientType type;
		// Only the swap runs under the lock; previous and partner are captured here, so the
		// closing and notifying calls below run without holding it.
		synchronized (this) {
			if (client instanceof WebSocketNativeClientNotifier) {
				previous = nativeClient;
				nativeClient = (WebSocketNativeClientNotifier) client;
				partner = webUIClient;
				type = ClientType.NATIVE;
			} else if (client instanceof WebSocketWebClientNotifier) {
				previous = webUIClient;
				webUIClient = (WebSocketWebClientNotifier) client;
				partner = nativeClient;
				type = ClientType.WEB_UI;
			} else {
				// A null client also lands here, since null is an instance of neither notifier
				// type.
				throw new IllegalArgumentException("Unknown client type " + client);
			}
		}
		// Registering the same instance again does not close it, but its partner is still
		// notified.
		if (previous != null && previous != client) {
			previous.closeConnection();
		}
		if (partner != null) {
			partner.notifyConnect(type);
		}
	}

	public void removeClient(WebSocketClientNotifier client) {
		WebSocketClientNotifier partner;
		ClientType type;
		synchronized (this) {
			// A client is cleared only when it is the registered instance, so an old client
			// already replaced by setClient does not remove its successor. Null or unknown clients
			// return without notifying anyone.
			if (client != null && client == nativeClient) {
				nativeClient = null;
				partner = webUIClient;
				type = ClientType.NATIVE;
			} else if (client != null && client == webUIClient) {
				webUIClient = null;
				partner = nativeClient;
				type = ClientType.WEB_UI;
			} else {
				return;
			}
		}
		if (partner != null) {
			partner.notifyDisconnect(type);
		}
	}

	public boolean isNativeConnected() {
		return nativeClient != null;
	}

	public boolean isWebUIConnected() {
		return webUIClient != null;
	}

	/**
	 * Sends a notification to the given client of this session.
	 * 
	 * @return <code>false</code> if that client is not connected or could not be reached
	 */
	public boolean notifyClient(ClientType client, String target, String contextId, String competitionId) {
		if (ClientType.NATIVE.equals(client)) {
			// The volatile field is read once into a local, so the null check and the call use the
			// same instance even if the client is swapped meanwhile.
			WebSocketNativeClientNotifier notifier = nativeClient;
			return notifier != null && notifier.notifyClient(target, contextId, competitionId);
		}
		if (ClientType.WEB_UI.equals(client)) {
			WebSocketWebClientNotifier notifier = webUIClient;
			return notifier != null && notifier.notifyClient(target, contextId, competitionId);
		}
		return false;
	}

	public Object getCustomData(String key) {
		// A null key yields null because ConcurrentHashMap does not accept null keys.
		return key == null ? null : customData.get(key);
	}

	public Object getAndRemoveCustomData(String key) {
		return key == null ? null : customData.remove(key);
	}

	public void setCustomData(String key, Object value) {
		// ConcurrentHashMap cannot hold null values, so a null value removes the key instead.
		if (value == null) {
			customData.remove(key);
		} else {
			customData.put(key, value);
		}
	}
}
