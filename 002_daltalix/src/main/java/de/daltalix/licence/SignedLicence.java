package de.daltalix.licence;

import java.util.ArrayList;
import java.util.List;

/**
 * A licence as handed to the persistence layer: its properties and the
 * signature over them.
 */
public class SignedLicence {

	private final String signature;
	private final List<LicenceItem> properties;

	public SignedLicence(String signature, List<LicenceItem> properties) {
		this.signature = signature;
		this.properties = new ArrayList<LicenceItem>(properties);
	}

	public String getSignature() {
		return signature;
	}

	public List<LicenceItem> getProperties() {
		return properties;
	}
}
