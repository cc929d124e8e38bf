/*
 * Binds one club's ranking entry: a club IDREF resolved to the referenced object, an integer
 * place, and points kept as raw attribute text.
 */
package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ranking")
public class Ranking {

	@XmlAttribute(name = "club", required = true)
	@XmlIDREF
	@XmlSchemaType(name = "IDREF")
	protected Object club;
	@XmlAttribute(name = "place", required = true)
	protected int place;
	/**
	 * Points stay a String, so values are carried exactly as written with no number parsing or
	 * rounding; convert before comparing them as numbers.
	 */
	@XmlAttribute(name = "points", required = true)
	protected String points;


	public Object getClub() {
		return club;
	}


	public void setClub(Object value) {
		this.club = value;
	}


	public int getPlace() {
		return place;
	}


	public void setPlace(int value) {
		this.place = value;
	}

	public String getPoints() {
		return points;
	}


	public void setPoints(String value) {
		this.points = value;
	}

}
