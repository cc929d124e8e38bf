package de.daltalix.junior.init;

import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.serverdiscovery.NetworkDiscoveryThread;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * This class serves as container context listener, i.e. start and end of whole
 * server. Not session related actions should be placed here.
 */
public class ApjContextListener implements ServletContextListener {

	private Thread discoveryThread = null;

	@Override
	public void contextDestroyed(ServletContextEvent event) {
		// stop discovery thread
		 if (discoveryThread != null) {
			 // Interrupt is the only stop signal; clearing the field makes a second destroy call
			 // do nothing.
			 discoveryThread.interrupt();
			 discoveryThread = null;
	     }
	}

	@Override
	public void contextInitialized(ServletContextEvent event) {
		/*
		 * init persistence
		 */
		System.out.println("Initializing DB...");
		try {
			// Opening and rolling back a transaction brings persistence up at startup; a failure
			// is only printed, so the discovery thread still starts.
			PersistenceProviderImpl.getInstance().beginTransaction(false);
			PersistenceProviderImpl.getInstance().rollbackTransaction();
			System.out.println("DB init completed.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		/*
		 * start discovery service
		 */
		discoveryThread = new NetworkDiscoveryThread();
		discoveryThread.start();
	}

}
