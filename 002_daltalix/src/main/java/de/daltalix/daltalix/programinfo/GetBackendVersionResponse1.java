/*
 * A JAXB wrapper for the reply of getBackendVersion that holds a single Version element of type
 * GenericApjVersion.
 */
package de.daltalix.daltalix.programinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBackendVersionResponse1", propOrder = { "version" })
public class GetBackendVersionResponse1 {

	// Although the element is declared required, the field starts as null until setVersion or
	// unmarshalling fills it.
	@XmlElement(name = "Version", required = true)
	protected GenericApjVersion version;

	public GenericApjVersion getVersion() {
		return version;
	}

	public void setVersion(GenericApjVersion value) {
		this.version = value;
	}

}
