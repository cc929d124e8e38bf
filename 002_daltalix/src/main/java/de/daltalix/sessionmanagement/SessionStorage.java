package de.daltalix.sessionmanagement;

import java.util.AbstractMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the UI sessions (a native client and a web UI client paired by a session id) of this server.
 */
public final class SessionStorage {

	private static final Map<String, SessionInformation> SESSIONS = new ConcurrentHashMap<String, SessionInformation>();

	private SessionStorage() {
	}

	public static SessionInformation getSession(String id) {
		return id == null ? null : SESSIONS.get(id);
	}

	public static Map.Entry<String, SessionInformation> createSession() {
		String id = UUID.randomUUID().toString();
		SessionInformation session = new SessionInformation();
		SESSIONS.put(id, session);
		return new AbstractMap.SimpleImmutableEntry<String, SessionInformation>(id, session);
	}
}
