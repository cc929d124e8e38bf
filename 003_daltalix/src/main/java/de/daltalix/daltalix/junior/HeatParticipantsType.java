/*
 * Binds schema type HeatParticipantsType: a heat number followed by any number of
 * VersionedParticipants elements, kept in document order.
 */
package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeatParticipantsType", propOrder = { "heatNo", "versionedParticipants" })
public class HeatParticipantsType {

	// int, so HeatNo is always marshalled and is 0 when the element is missing on unmarshal.
	@XmlElement(name = "HeatNo")
	protected int heatNo;
	@XmlElement(name = "VersionedParticipants")
	protected List<VersionedParticipantsType> versionedParticipants;

	public int getHeatNo() {
		return heatNo;
	}

	public void setHeatNo(int value) {
		this.heatNo = value;
	}

	// Creates the list on first call and returns that same instance afterwards; callers add
	// entries through it, since there is no setter.
	public List<VersionedParticipantsType> getVersionedParticipants() {
		if (versionedParticipants == null) {
			versionedParticipants = new ArrayList<VersionedParticipantsType>();
		}
		return this.versionedParticipants;
	}

}
