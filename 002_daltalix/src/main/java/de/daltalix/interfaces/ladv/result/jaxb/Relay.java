/*
 * Maps a relay result element: child elements for members, evaluation group references and a
 * comment, plus attributes for club, timing, placing and qualification. Members and group
 * references are live lists created on first access, and the club and id attributes link the relay
 * to other elements through JAXB's ID/IDREF handling.
 */
package de.daltalix.interfaces.ladv.result.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "relay", propOrder = { "relaymember",
		"evaluationgroupreference", "comment" })
public class Relay {

	protected List<Relaymember> relaymember;
	protected List<Evaluationgroupreference> evaluationgroupreference;
	protected String comment;
	@XmlAttribute(name = "club", required = true)
	@XmlIDREF
	@XmlSchemaType(name = "IDREF")
	protected Object club;
	@XmlAttribute(name = "evaluatedpoints")
	protected String evaluatedpoints;
	@XmlAttribute(name = "handtime", required = true)
	protected boolean handtime;
	// The relay's own XML ID, whitespace-collapsed on reading, so IDREF values pointing at this
	// relay match after the same normalisation.
	@XmlAttribute(name = "id", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	@XmlSchemaType(name = "ID")
	protected String id;
	@XmlAttribute(name = "noncompetitive", required = true)
	protected boolean noncompetitive;
	// Integer rather than int, so an omitted number attribute stays null and is not written,
	// whereas the primitive place and handtime read as 0 and false when missing.
	@XmlAttribute(name = "number")
	protected Integer number;
	@XmlAttribute(name = "place", required = true)
	protected int place;
	@XmlAttribute(name = "points")
	protected String points;
	@XmlAttribute(name = "qualitype")
	protected QualiType qualitype;
	@XmlAttribute(name = "result", required = true)
	protected String result;


	// Returns the live list, not a copy: callers add members through it, since there is no setter.
	// Creating it on the first call means a relay read without members still returns an empty list
	// rather than null.
	public List<Relaymember> getRelaymember() {
		if (relaymember == null) {
			relaymember = new ArrayList<>();
		}
		return this.relaymember;
	}


	public List<Evaluationgroupreference> getEvaluationgroupreference() {
		if (evaluationgroupreference == null) {
			evaluationgroupreference = new ArrayList<>();
		}
		return this.evaluationgroupreference;
	}


	public String getComment() {
		return comment;
	}


	public void setComment(String value) {
		this.comment = value;
	}


	public Object getClub() {
		return club;
	}


	public void setClub(Object value) {
		this.club = value;
	}


	public String getEvaluatedpoints() {
		return evaluatedpoints;
	}


	public void setEvaluatedpoints(String value) {
		this.evaluatedpoints = value;
	}


	public boolean isHandtime() {
		return handtime;
	}


	public void setHandtime(boolean value) {
		this.handtime = value;
	}


	public String getId() {
		return id;
	}


	public void setId(String value) {
		this.id = value;
	}


	public boolean isNoncompetitive() {
		return noncompetitive;
	}


	public void setNoncompetitive(boolean value) {
		this.noncompetitive = value;
	}


	public Integer getNumber() {
		return number;
	}


	public void setNumber(Integer value) {
		this.number = value;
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


	public QualiType getQualitype() {
		return qualitype;
	}


	public void setQualitype(QualiType value) {
		this.qualitype = value;
	}


	public String getResult() {
		return result;
	}


	public void setResult(String value) {
		this.result = value;
	}

}
