package de.daltalix.junior.serverdiscovery;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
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
 * Answers UDP discovery requests on port 10802 with the HTTP port of the running Tomcat, replying
 * towards port 10803.
 */
public class NetworkDiscoveryThread extends Thread {

	private static final int socketPort = 10802;
	private static final int remoteSocketPort = 10803;
	private DatagramSocket socket = null;
	private boolean finished = false;
	
	@Override
	public void run() {
		try {
			// Wildcard bind so requests on every interface arrive; broadcast is enabled for the
			// final send from this socket.
			socket = new DatagramSocket(socketPort, InetAddress.getByName("0.0.0.0"));
			socket.setBroadcast(true);
		} catch (IOException ex) {
			System.err.println("Discovery thread crashed. Server cannot not be detected by clients automatically");
			ex.printStackTrace();
			return;
		}
		finished = false;
		while (!finished) {
			try {
				// A new zeroed buffer each round: getData returns all 1024 bytes, and trim strips
				// the unused zero bytes too. Longer datagrams are cut off.
				byte[] recvBuf = new byte[1024];
				DatagramPacket packet = new DatagramPacket(recvBuf, recvBuf.length);
				socket.receive(packet);

				// Looked up before the message is read; until Tomcat has an Http11NioProtocol
				// connector, requests go unanswered.
				String serverInfo = getServerInfo(packet);
				if (serverInfo == null)
					continue; // No data for server. Still starting up?
				
				//Packet received
				String message = new String(packet.getData()).trim();
				if (message.equals("DaltaLixJunior_Server_Discovery")) {
					byte[] sendData = ("DaltaLixJunior_Server_Hello:" + serverInfo).getBytes();

					// Determine sending interface for message
					// Computer can have several interfaces to send the reply to
					Set<InterfaceAddress> localAddresses = new HashSet<InterfaceAddress>();
					// Only interfaces whose subnet contains the sender reply; the set avoids
					// replying twice for one address.
					Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
					InetAddress remoteAddress = packet.getAddress();
					while(networkInterfaces.hasMoreElements()) {
						NetworkInterface netIface = networkInterfaces.nextElement();
						List<InterfaceAddress> interfaceAddresses = netIface.getInterfaceAddresses();
						for(InterfaceAddress localInterfaceAddress : interfaceAddresses) {
							if (localInterfaceAddress == null)
								continue;
							try {
								InetAddress localAddress = localInterfaceAddress.getAddress(); 
	                            // Client should be able to reach the same network
								if (compareAddresses(localAddress.getAddress(), remoteAddress.getAddress(), localInterfaceAddress.getNetworkPrefixLength())) {
		                        	// Query is coming from the same network
		                            // The interface should respond to that client
		                            localAddresses.add(localInterfaceAddress);
	                            }
							} catch (Exception e) {
								//Ignore invalid addresses
							}
						}
					}
					
		            // For each matching interface, sends a unicast and a subnet broadcast, each
		            // from a new socket bound to that interface on 10803. A failure on one
		            // interface does not stop the rest.
		            for(InterfaceAddress inetAddress : localAddresses) {
	                    // We need to send from port 10803 as the previous port is currently bound
		            	DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, remoteAddress, remoteSocketPort);
		            	try {
		            		DatagramSocket sendSocket = new DatagramSocket(remoteSocketPort, inetAddress.getAddress());
		            		try {
				            	sendSocket.send(sendPacket);
		            		} finally {
		            			sendSocket.close();
		            		}
		            	} catch (IOException e) {
		            		// send did not work - go on trying
		            	}
		                
						sendPacket = new DatagramPacket(sendData, sendData.length, inetAddress.getBroadcast(), remoteSocketPort);
		            	try {
		            		DatagramSocket sendSocket = new DatagramSocket(remoteSocketPort, inetAddress.getAddress());
		            		try {
				            	sendSocket.send(sendPacket);
		            		} finally {
		            			sendSocket.close();
		            		}
		            	} catch (IOException | IllegalArgumentException e) {
		            		// send did not work - go on trying
		            	}
		            }
		            
		            // We are still listening
		            // Try to do broadcast as well (maybe that gets through to the device)
		            try {
						// An interrupt here is swallowed, but interrupt() has already closed the
						// socket, so the send below fails and the loop ends.
						Thread.sleep(500);
					} catch (InterruptedException e) {
					}
		            DatagramPacket sendBroadCastPacket = new DatagramPacket(sendData, sendData.length, InetAddress.getByName(System.getProperty("daltalix.discovery.broadcast", "255.255.255.255")), remoteSocketPort);
		            socket.send(sendBroadCastPacket);
				}
			} catch (IOException ex) {
				System.err.println("Discovery Thread ended. Server might not be automatically detected by clients anymore");
				ex.printStackTrace();
			}
		}
	}

    private static boolean compareAddresses(byte[] address1, byte[] address2, short networkPrefixLength) {
    	
    	// A /128 prefix is compared as /24.
    	if (networkPrefixLength == 128)
    		networkPrefixLength = 24;
    	
    	if (networkPrefixLength == 0)
    		// We don't want to sent on all networks. This is dangerous.
    		return false;
    	
        if (address1.length != address2.length)
            return false; // We can only compare if ip address have the same type (e.g. compare IP4 with IP4)

        // Also keeps the mask index below address1.length.
        if (networkPrefixLength > address1.length * Byte.SIZE)
            return false; // prefix length not valid for this address type

        // create mask
        byte[] mask = new byte[address1.length];

        int maskbyte = 0;
        while ((maskbyte + 1) * Byte.SIZE < networkPrefixLength) {
            mask[maskbyte] = (byte) 0xFFFFFFFF;
            ++maskbyte;
        }
        mask[maskbyte] = (byte) ((int) (Math.pow(2, networkPrefixLength - maskbyte * Byte.SIZE) - 1) << (8 - networkPrefixLength + maskbyte * Byte.SIZE));

        //compare address with mask pattern
        for (int maskcounter = 0; maskcounter * Byte.SIZE < networkPrefixLength; ++maskcounter) {
            if ((mask[maskcounter] & address1[maskcounter]) != (mask[maskcounter] & address2[maskcounter]))
                return false;
        }
        return true;
    }

	/**
	 * Closing the socket wakes the blocking receive with an exception; with finished set, the loop
	 * then exits.
	 */
	@Override
	public void interrupt() {
		finished = true;
		super.interrupt();
		if (socket != null) {
			socket.close();
		}
	}
	
    /**
     * Returns "http#<port>#", or null if the Catalina server is not found or has no
     * Http11NioProtocol connector. The break leaves only the inner loop, so the last service with
     * such a connector wins.
     */
    private String getServerInfo(DatagramPacket packet) {
        
        Integer serverPort = null;
        String serverProtocol = "http";

        final Server server;
		try {
			MBeanServer mBeanServer = MBeanServerFactory.findMBeanServer(null).get(0);
	
	        ObjectName name = new ObjectName("Catalina", "type", "Server");
	        server = (Server) mBeanServer.getAttribute(name, "managedResource");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

        final Service[] services = server.findServices();
        
		for (final Service service : services) {
			for (final Connector connector : service.findConnectors()) {
				final ProtocolHandler protocolHandler = connector.getProtocolHandler();
				if (protocolHandler instanceof Http11NioProtocol) {
					serverPort = connector.getPort();
					serverProtocol = "http";
					break;
				}
			}
		}

        if (serverPort == null)
        	return null;
        
        return serverProtocol + "#" + serverPort.toString() + "#";
    }
}
