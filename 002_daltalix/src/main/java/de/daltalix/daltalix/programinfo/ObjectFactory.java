/*
 * JAXB registry whose factory methods each return a new, empty instance of one of the three
 * programinfo binding types.
 */
package de.daltalix.daltalix.programinfo;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public ObjectFactory() {
	}

	public GenericApjVersion createGenericApjVersion() {
		return new GenericApjVersion();
	}

	public GetBackendVersionResponse1 createGetBackendVersionResponse1() {
		return new GetBackendVersionResponse1();
	}

	public GetCompatibilityInformation createGetCompatibilityInformation() {
		return new GetCompatibilityInformation();
	}

}
