/*
 * A JAXB request object for getCompatibilityInformation that carries the caller's version as its
 * one FrontendVersion element.
 */
package de.daltalix.daltalix.programinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCompatibilityInformation", propOrder = { "frontendVersion" })
public class GetCompatibilityInformation {

	// Starts as null. The element is declared required, so callers set it before the request is
	// sent.
	@XmlElement(name = "FrontendVersion", required = true)
	protected GenericApjVersion frontendVersion;

	public GenericApjVersion getFrontendVersion() {
		return frontendVersion;
	}

	public void setFrontendVersion(GenericApjVersion value) {
		this.frontendVersion = value;
	}

}
