/*
 * Two checks of server startup. The first runs the context listener's initialisation with console
 * output captured, shuts it down, and then reads competitions in a read-only transaction to show
 * the database was set up. The second sends UDP discovery requests on loopback to the embedded
 * server and expects each answer to carry its HTTP port.
 */
package de.daltalix.junior.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import de.daltalix.junior.EmbeddedServer;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.tools.CommandLineToolsTest;

public class ServerStartTest {

	@Test
	public void startInitialisesTheDatabase() throws Exception {
		// The in-memory Derby URL and a loopback broadcast address are set only when no database
		// URL was given, so a run with its own settings keeps them.
		if (System.getProperty("daltalix.db.url") == null) {
			System.setProperty("daltalix.db.url", "jdbc:derby:memory:daltalix;create=true");
			System.setProperty("daltalix.discovery.broadcast", "127.0.0.255");
		}
		ApjContextListener listener = new ApjContextListener();
		String printed = CommandLineToolsTest.capture(() -> listener.contextInitialized(null))[0];
		listener.contextDestroyed(null);
		// The completion message must come after the start message. The contains check is needed
		// because a missing start message gives indexOf -1, and any found completion message would
		// then pass the comparison. If both are missing, -1 > -1 is false.
		assertTrue(printed, printed.indexOf("DB init completed.") > printed.indexOf("Initializing DB...") && printed.contains("Initializing DB..."));
		PersistenceProviderImpl persistence = PersistenceProviderImpl.getInstance();
		persistence.beginTransaction(true);
		try {
			// A schema that was not created would make this query throw and fail the test. The
			// rollback ends the read-only transaction either way.
			persistence.getDatabaseObjects(Competition.class, false);
		} finally {
			persistence.rollbackTransaction();
		}
	}

	@Test
	public void discoveryAnswersWithTheHttpPortOnLoopback() throws Exception {
		String url = EmbeddedServer.start();
		String port = url.replaceAll(".*:(\\d+)/.*", "$1");
		// The requester binds to its own loopback address and port. The five-second timeout makes
		// receive throw instead of hanging when no answer comes.
		try (DatagramSocket requester = new DatagramSocket(10803, InetAddress.getByName("127.0.0.2"))) {
			requester.setSoTimeout(5000);
			// Two rounds show that the responder answers repeated requests, not only the first
			// one.
			for (int i = 0; i < 2; i++) {
				byte[] request = "DaltaLixJunior_Server_Discovery".getBytes(StandardCharsets.UTF_8);
				requester.send(new DatagramPacket(request, request.length, InetAddress.getByName("127.0.0.1"), 10802));
				DatagramPacket answer = new DatagramPacket(new byte[1024], 1024);
				requester.receive(answer);
				assertEquals("DaltaLixJunior_Server_Hello:http#" + port + "#",
						new String(answer.getData(), 0, answer.getLength(), StandardCharsets.UTF_8));
			}
		}
	}
}
