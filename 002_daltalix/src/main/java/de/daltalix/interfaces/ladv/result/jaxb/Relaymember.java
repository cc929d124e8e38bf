/*
 * Binds one relay runner: a required athlete IDREF resolved to the referenced object and an
 * integer position attribute.
 */
package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "relaymember")
public class Relaymember {

	/**
	 * Typed Object because the IDREF target class is not fixed here; the referenced athlete needs
	 * a matching XML ID in the same document to resolve.
	 */
	@XmlAttribute(name = "athlete", required = true)
	@XmlIDREF
	@XmlSchemaType(name = "IDREF")
	protected Object athlete;
	@XmlAttribute(name = "position", required = true)
	protected int position;


	public Object getAthlete() {
		return athlete;
	}


	public void setAthlete(Object value) {
		this.athlete = value;
	}


	public int getPosition() {
		return position;
	}


	public void setPosition(int value) {
		this.position = value;
	}

}
