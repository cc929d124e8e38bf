package de.daltalix.junior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.apache.catalina.Context;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.core.StandardContext;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.StandardRoot;

import de.daltalix.daltalix.junior.ApException;
import de.daltalix.exceptions.KnownExceptions;

/**
 * The web application in an embedded Tomcat on a free loopback port, with an in-memory database (test helper)
 */
public final class EmbeddedServer {

	private static Tomcat tomcat;
	private static String url;

	private EmbeddedServer() {
	}

	public interface Call {
		void run() throws Exception;
	}

	/** Runs the call and expects the fault of the known exception */
	public static void assertFails(KnownExceptions expected, Call call) throws Exception {
		try {
			call.run();
			fail("expected " + expected);
		} catch (ApException e) {
			assertEquals(e.getMessage(), expected.getId(), e.getFaultInfo().getExceptionID());
		}
	}

	/**
	 * Starts the server once per JVM; later calls return the same URL. synchronized so concurrent
	 * callers cannot start two.
	 */
	public static synchronized String start() throws Exception {
		if (tomcat == null) {
			// These properties are set before tomcat.start(), so the webapp sees them while
			// starting.
			System.setProperty("daltalix.db.url", "jdbc:derby:memory:daltalix;create=true");
			System.setProperty("daltalix.discovery.broadcast", "127.0.0.255");
			int port;
			// Port 0 lets the OS choose a free port. The socket is closed so Tomcat can bind that
			// port.
			try (ServerSocket socket = new ServerSocket(0)) {
				port = socket.getLocalPort();
			}
			url = "http://localhost:" + port + "/daltalix";
			// The SOAP clients are pointed at this server through the property.
			System.setProperty("daltalix.ws.url", url + "/services");
			tomcat = new Tomcat();
			tomcat.setBaseDir(Files.createTempDirectory("tomcat").toString());
			tomcat.setPort(port);
			tomcat.getEngine().setName("Catalina");
			Context context = tomcat.addWebapp("/daltalix", new File("src/main/webapp").getAbsolutePath());
			// The filter rejects every JAR, so no library JAR is scanned.
			context.getJarScanner().setJarScanFilter((type, name) -> false);
			// the webapp's classes as WEB-INF/classes of the WAR (annotation scan finds the @ServerEndpoint classes), loaded parent first
			WebResourceRoot resources = new StandardRoot(context);
			resources.addPreResources(new DirResourceSet(resources, "/WEB-INF/classes", new File("target/classes").getAbsolutePath(), "/"));
			context.setResources(resources);
			((StandardContext) context).setDelegate(true);
			// getConnector() creates the HTTP connector on the chosen port. Without it Tomcat
			// starts but does not listen.
			tomcat.getConnector();
			tomcat.start();
		}
		return url;
	}
}
