package de.daltalix.junior;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;

/**
 * The web application in an embedded Tomcat on a free loopback port, with an in-memory database (test helper)
 */
public final class EmbeddedServer {

	private static Tomcat tomcat;
	private static String url;

	private EmbeddedServer() {
	}

	public static synchronized String start() throws Exception {
		if (tomcat == null) {
			System.setProperty("daltalix.db.url", "jdbc:derby:memory:daltalix;create=true");
			System.setProperty("daltalix.discovery.broadcast", "127.0.0.255");
			int port;
			try (ServerSocket socket = new ServerSocket(0)) {
				port = socket.getLocalPort();
			}
			url = "http://localhost:" + port + "/daltalix";
			System.setProperty("daltalix.ws.url", url + "/services");
			tomcat = new Tomcat();
			tomcat.setBaseDir(Files.createTempDirectory("tomcat").toString());
			tomcat.setPort(port);
			tomcat.getEngine().setName("Catalina");
			Context context = tomcat.addWebapp("/daltalix", new File("src/main/webapp").getAbsolutePath());
			context.getJarScanner().setJarScanFilter((type, name) -> false);
			tomcat.getConnector();
			tomcat.start();
		}
		return url;
	}
}
