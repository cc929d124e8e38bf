package de.daltalix.junior.serverdiscovery;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

import org.apache.catalina.Server;
import org.apache.catalina.Service;
import org.apache.catalina.connector.Connector;
import org.apache.coyote.ProtocolHandler;
import org.apache.coyote.http11.Http11NioProtocol;

/**
 * Answers UDP "JTFO_Server_Discovery" requests on port 10802 with "JTFO_Server_Hello:" plus the
 * server info, sent to port 10803.
 */
public class NetworkDiscoveryThread extends Thread
{
	private static final int socketPort = 10802;

	private static final int remoteSocketPort = 10803;

	private DatagramSocket socket = null;

	private boolean finished = false;

	public NetworkDiscoveryThread()
	{
	}

	public void run()
	{
		try
		{
			// Binds to all local addresses. If binding fails, the thread ends and does not retry.
			socket = new DatagramSocket(socketPort, InetAddress.getByName("0.0.0.0"));
			socket.setBroadcast(true);
		}
		catch (IOException ex)
		{
			System.err.println("Discovery thread crashed. Server cannot not be detected by clients automatically");
			ex.printStackTrace();
			return;
		}

		finished = false;
		
		while (!finished)
		{
			try
			{
				byte[] recvBuf = new byte[1024];
				DatagramPacket packet = new DatagramPacket(recvBuf, recvBuf.length);
				socket.receive(packet);

				// This is null when the Catalina server or an NIO HTTP connector cannot be found.
				// The request then gets no answer.
				String serverInfo = getServerInfo(packet);
				if (serverInfo == null)
				{
					continue;
				}

				// The whole zero-filled buffer is decoded. trim() strips the trailing NUL
				// characters along with ordinary whitespace.
				String message = new String(packet.getData()).trim();

				if (message.equals("JTFO_Server_Discovery"))
				{
					byte[] sendData = ("JTFO_Server_Hello:" + serverInfo).getBytes();

					// Send a response to all local interfaces which are in the same network as the caller
					
					Set<InterfaceAddress> localAddresses = new HashSet<>();
					// The set keeps each matching interface address once, so each one is answered
					// once.
					Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();

					InetAddress remoteAddress = packet.getAddress();

					while (networkInterfaces.hasMoreElements())
					{
						NetworkInterface netIface = networkInterfaces.nextElement();
						List<InterfaceAddress> interfaceAddresses = netIface.getInterfaceAddresses();

						for (InterfaceAddress localInterfaceAddress : interfaceAddresses)
						{
							if (localInterfaceAddress == null)
							{
								continue;
							}

							try
							{
								InetAddress localAddress = localInterfaceAddress.getAddress();
								if (compareAddresses(localAddress.getAddress(), remoteAddress.getAddress(), localInterfaceAddress.getNetworkPrefixLength()))
								{
									localAddresses.add(localInterfaceAddress);
								}
							}
							catch (Exception ignored)
							{
								// ignore them all... we do not need to investigate it at this time
							}
						}
					}

					// send datagramm packages to all found addresses

					for (InterfaceAddress inetAddress : localAddresses)
					{
						// For the target to see, from where the packet is sent, create a sending socket using the interfaces address
						DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, remoteAddress, remoteSocketPort);

						// Binding to the interface address and port 10803 sets the sender address
						// the client sees. If the port is busy, this interface is skipped.
						try (
								DatagramSocket socket2 = new DatagramSocket(remoteSocketPort, inetAddress.getAddress());
							)
						{
							socket2.send(sendPacket);
						}
						catch (IOException ignored)
						{
							// Just ignore them all... it only helps to send a package back, so when things go sour, try the next one
						}

						// and also send the signal to ALL addresses in the network (if that is broadcastable...)

						if (inetAddress.getBroadcast() == null)
						{
							// Some interfaces have no broadcast address, for example IPv6 ones.
							// They get only the direct reply.
							continue;
						}

						// For the target to see, from where the packet is sent, create a sending socket using the interfaces address
						sendPacket = new DatagramPacket(sendData, sendData.length, inetAddress.getBroadcast(), remoteSocketPort);

						try (
								DatagramSocket socket2 = new DatagramSocket(remoteSocketPort, inetAddress.getAddress());
							)
						{
							socket2.send(sendPacket);
						}
						catch (IOException ignored)
						{
							// Just ignore them all... it only helps to send a package back, so when things go sour, try the next one
						}
					}

					// let the other listener some time to receive their packaes...

					try
					{
						Thread.sleep(500);
					} catch (InterruptedException e)
					{
						//ignore it...
					}

					// to be on the safe side, send a boradcast...
					DatagramPacket sendBroadCastPacket = new DatagramPacket(sendData, sendData.length, InetAddress.getByName("255.255.255.255"), remoteSocketPort);
					// This limited broadcast goes out through the listening socket, so its source
					// port is 10802.
					socket.send(sendBroadCastPacket);
				}
			} catch (IOException ex)
			{
				// The loop keeps running after an error. Only finished ends it, and interrupt()
				// sets it before closing the socket.
				System.err.println("Discovery Thread ended. Server might not be automatically detected by clients anymore");
				ex.printStackTrace();
			}
		}
	}

	private static boolean compareAddresses(byte[] address1, byte[] address2, short networkPrefixLength)
	{
		// workaround for the network prefix of ipv6 addresses. they dont seem to send their "network areas"... So if we i.e. get /128, set it to /24 so that only the first 3 bytes are concerning (the network)
		if (networkPrefixLength == 128)
		{
			networkPrefixLength = 24;
		}

		if (networkPrefixLength == 0)
		{
			return false;
		}

		if (address1.length != address2.length)
		{
			return false;
		}

		if (networkPrefixLength > address1.length * 8)
		{
			return false;
		}

		byte mask[] = new byte[address1.length];

		int maskbyte;
		// Fills the whole bytes before the byte that holds the last prefix bit. For /20 it stops
		// at maskbyte 2.
		for (maskbyte = 0; (maskbyte + 1) * 8 < networkPrefixLength; ++maskbyte)
		{
			mask[maskbyte] = (byte) 255;

		}

		// For /20: (2^(20-16) - 1) << 4 = 0xF0. For /24: 2^8 - 1 = 255, shifted by 0.
		mask[maskbyte] = (byte) (((int) Math.pow(2, networkPrefixLength - maskbyte * 8) - 1) << (8 - networkPrefixLength + maskbyte * 8));

		// Compares only the bytes the prefix covers. For /20 that is bytes 0 to 2.
		for (int maskcounter = 0; maskcounter * 8 < networkPrefixLength; ++maskcounter)
		{
			if ((mask[maskcounter] & address1[maskcounter]) != (mask[maskcounter] & address2[maskcounter]))
			{
				return false;
			}
		}

		return true;
	}

	@Override
	public void interrupt()
	{
		// Set before the socket closes, so the exception thrown from receive ends the loop.
		finished = true;
		super.interrupt();

		// Force to close a receive blocked socket.... why isn't there a better way?
		if (socket != null)
		{
			socket.close();
		}
	}

	/**
	 * Result format: "http#<port>#<hostname>#". The break leaves only the inner loop, so the first
	 * NIO connector of the last service that has one wins.
	 */
	private String getServerInfo(DatagramPacket packet)
	{
		Integer serverPort = null;
		String serverProtocol = "http";

		Server server;

		try
		{
			MBeanServer mBeanServer = MBeanServerFactory.findMBeanServer(null).get(0);
			ObjectName name = new ObjectName("Catalina", "type", "Server");
			server = (org.apache.catalina.Server) mBeanServer.getAttribute(name, "managedResource");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}

		Service[] services = server.findServices();

		for (Service service : services)
		{
			for (Connector connector : service.findConnectors())
			{
				ProtocolHandler protocolHandler = connector.getProtocolHandler();

				if (protocolHandler instanceof Http11NioProtocol)
				{
					serverPort = connector.getPort();
					serverProtocol = "http";
					break;
				}
			}
		}

		if (serverPort == null)
		{
			return null;
		}

		return serverProtocol + "#" + serverPort.toString() + "#" + getFriendlyName() + "#";
	}

	private String getFriendlyName()
	{
		try
		{
			InetAddress addr = InetAddress.getLocalHost();
			return addr.getHostName();
		}
		catch (UnknownHostException ignored)
		{
			return "Unbekannter Server";
		}
	}
}
