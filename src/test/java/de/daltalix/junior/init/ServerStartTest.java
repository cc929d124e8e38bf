package de.daltalix.junior.init;

import static org.junit.Assert.assertEquals;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

import de.daltalix.junior.EmbeddedServer;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;

public class ServerStartTest {

	@Test
	public void startInitialisesTheDatabase() throws Exception {
		EmbeddedServer.start();
		PersistenceProviderImpl persistence = PersistenceProviderImpl.getInstance();
		persistence.beginTransaction(true);
		try {
			List<Competition> competitions = persistence.getDatabaseObjects(Competition.class, false);
			competitions.size();
		} finally {
			persistence.rollbackTransaction();
		}
	}

	@Test
	public void discoveryAnswersWithTheHttpPortOnLoopback() throws Exception {
		String url = EmbeddedServer.start();
		String port = url.replaceAll(".*:(\\d+)/.*", "$1");
		try (DatagramSocket requester = new DatagramSocket(10803, InetAddress.getByName("127.0.0.2"))) {
			requester.setSoTimeout(5000);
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
