/*
 * Resolves the backend version for a web service call. getBackendVersion asks getManifestVersion
 * first, which reaches the servlet context through the message context and reads
 * Implementation-Version from the application manifest. Any null on that path falls back to the
 * "version" property of a classpath resource. The chosen string is parsed into a
 * GenericApjVersion, and every failure along the way is rethrown as ApjRuntimeException.
 */
package de.daltalix.programinfo.webservice;

import de.daltalix.daltalix.programinfo.GenericApjVersion;
import de.daltalix.exceptions.ApjRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import javax.servlet.ServletContext;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

/**
 * Provides the version of the backend, taken from the build: the
 * Implementation-Version of the WAR manifest, else the version resource
 * filtered by Maven.
 */
public class ProgrammInfoIntermediateLayer {

	private static final String VERSION_RESOURCE = "/de/daltalix/programinfo/version.properties";

	public static GenericApjVersion getBackendVersion(WebServiceContext context) throws ApjRuntimeException {
		try {
			String version = getManifestVersion(context);
			if (version == null) {
				version = getResourceVersion();
			}
			return parseVersion(version);
		} catch (Exception e) {
			throw new ApjRuntimeException(e);
		}
	}

	private static String getManifestVersion(WebServiceContext context) throws IOException {
		MessageContext messageContext = context == null ? null : context.getMessageContext();
		ServletContext servletContext = messageContext == null ? null
				: (ServletContext) messageContext.get(MessageContext.SERVLET_CONTEXT);
		if (servletContext == null) {
			return null;
		}
		try (InputStream in = servletContext.getResourceAsStream("/META-INF/MANIFEST.MF")) {
			if (in == null) {
				return null;
			}
			return new Manifest(in).getMainAttributes().getValue(Attributes.Name.IMPLEMENTATION_VERSION);
		}
	}

	private static String getResourceVersion() throws IOException {
		try (InputStream in = ProgrammInfoIntermediateLayer.class.getResourceAsStream(VERSION_RESOURCE)) {
			if (in == null) {
				throw new IOException("Version resource " + VERSION_RESOURCE + " not found");
			}
			Properties properties = new Properties();
			properties.load(in);
			return properties.getProperty("version");
		}
	}

	static GenericApjVersion parseVersion(String version) {
		if (version == null || !version.trim().matches("\\d+(\\.\\d+){0,2}([-.+].*)?")) {
			throw new IllegalArgumentException("Invalid backend version: " + version);
		}
		String[] parts = version.trim().replaceFirst("^(\\d+(\\.\\d+){0,2}).*$", "$1").split("\\.");
		GenericApjVersion result = new GenericApjVersion();
		result.setMajorVersion(Integer.parseInt(parts[0]));
		result.setMinorVersion(parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
		result.setBuildNumber(parts.length > 2 ? Integer.parseInt(parts[2]) : 0);
		return result;
	}
}
