/*
 * Checks the program info web service of the embedded server against the build's version
 * properties, and the compatibility rating the service gives to frontend versions.
 */
package de.daltalix.programinfo.webservice;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.util.Properties;

import org.junit.Test;

import de.daltalix.daltalix.programinfo.CompatibilityInformation;
import de.daltalix.daltalix.programinfo.GenericApjVersion;
import de.daltalix.daltalix.programinfo.GetCompatibilityInformation;
import de.daltalix.daltalix.programinfo.ProgrammInfoWebServicePortType;
import de.daltalix.junior.EmbeddedServer;
import de.daltalix.ws.client.WSClients;

public class ProgrammInfoWebServiceTest {

	/**
	 * Sends a frontend version built from major, minor and build number, and returns the rating
	 * the service gives it.
	 */
	private static CompatibilityInformation compatibility(ProgrammInfoWebServicePortType pi, int major, int minor, int build) throws Exception {
		GenericApjVersion version = new GenericApjVersion();
		version.setMajorVersion(major);
		version.setMinorVersion(minor);
		version.setBuildNumber(build);
		GetCompatibilityInformation request = new GetCompatibilityInformation();
		request.setFrontendVersion(version);
		return pi.getCompatibilityInformation(request);
	}

	@Test
	public void backendVersionIsTheBuildsVersion() throws Exception {
		EmbeddedServer.start();
		Properties properties = new Properties();
		// The version file is read from the test classpath, and the test expects it to say 5.0.0.
		try (InputStream in = getClass().getResourceAsStream("/de/daltalix/programinfo/version.properties")) {
			properties.load(in);
		}
		assertEquals("5.0.0", properties.getProperty("version"));
		GenericApjVersion version = WSClients.getProgrammInfoWebService().getBackendVersion().getVersion();
		// The backend version joined as major.minor.build must equal the version from the
		// properties file.
		assertEquals(properties.getProperty("version"),
				version.getMajorVersion() + "." + version.getMinorVersion() + "." + version.getBuildNumber());
	}

	@Test
	public void frontendVersionsAreRated() throws Exception {
		EmbeddedServer.start();
		ProgrammInfoWebServicePortType pi = WSClients.getProgrammInfoWebService();
		// The backend is 5.0.0. The test expects the same version to rate FULL, a version
		// differing only in build number to rate UNKNOWN, and 4.9.9 to rate NO_COMPATIBILITY.
		assertEquals(CompatibilityInformation.FULL, compatibility(pi, 5, 0, 0));
		assertEquals(CompatibilityInformation.UNKNOWN, compatibility(pi, 5, 0, 1));
		assertEquals(CompatibilityInformation.NO_COMPATIBILITY, compatibility(pi, 4, 9, 9));
	}
}
