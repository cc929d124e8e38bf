/*
 * Binds a ranked round entry to two required XML attributes: an integer order and a round IDREF
 * that JAXB resolves to the referenced object during unmarshalling.
 */
package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rankedround")
public class Rankedround {

	@XmlAttribute(name = "order", required = true)
	protected int order;
	@XmlAttribute(name = "round", required = true)
	@XmlIDREF
	@XmlSchemaType(name = "IDREF")
	protected Object round;


	public int getOrder() {
		return order;
	}


	public void setOrder(int value) {
		this.order = value;
	}


	public Object getRound() {
		return round;
	}


	public void setRound(Object value) {
		this.round = value;
	}

}
