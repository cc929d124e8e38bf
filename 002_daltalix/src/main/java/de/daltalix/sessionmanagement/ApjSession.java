package de.daltalix.sessionmanagement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpSession;

/**
 * Server side state of one client, kept in its HTTP session and bound to the
 * thread of each of its requests by {@link ApjSessionHandler}.
 */
public class ApjSession {

	private static final String HTTP_SESSION_KEY = ApjSession.class.getName();

	private static final ThreadLocal<ApjSession> CURRENT = new ThreadLocal<ApjSession>();

	private final Map<String, Object> values = new ConcurrentHashMap<String, Object>();

	public static synchronized ApjSession getSession(HttpSession httpSession) {
		ApjSession session = (ApjSession) httpSession.getAttribute(HTTP_SESSION_KEY);
		if (session == null) {
			session = new ApjSession();
			httpSession.setAttribute(HTTP_SESSION_KEY, session);
		}
		return session;
	}

	public static ApjSession getCurrentThreadSession() {
		return CURRENT.get();
	}

	public static void setCurrentThreadSession(ApjSession session) {
		if (session == null) {
			CURRENT.remove();
		} else {
			CURRENT.set(session);
		}
	}

	public Object get(String key) {
		return values.get(key);
	}

	public void put(String key, Object value) {
		values.put(key, value);
	}

	public Object remove(String key) {
		return values.remove(key);
	}
}
