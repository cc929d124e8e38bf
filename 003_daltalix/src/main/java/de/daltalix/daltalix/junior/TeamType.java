/*
 * Full team record for XML binding. It extends TeamInfoType, so the inherited Name element comes
 * before the eight elements listed here, which follow propOrder. The fields are plain storage with
 * getter and setter pairs and no checks. XmlSeeAlso registers CupTeamType as a subclass.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TeamType", propOrder = { "teamID", "ageClass", "externalCompetitionSystemId", "billingClub", "squadID", "squadInfo", "noOfAthletes", "barcode" })
@XmlSeeAlso({ CupTeamType.class })
public class TeamType extends TeamInfoType {

	// Primitive int: an absent TeamID reads as 0, and the element is always written, never
	// omitted.
	@XmlElement(name = "TeamID")
	protected int teamID;
	// Marked required in the schema, yet the setter takes null like any other field.
	@XmlElement(name = "AgeClass", required = true)
	protected AgeClassType ageClass;
	@XmlElement(name = "ExternalCompetitionSystemId")
	protected String externalCompetitionSystemId;
	@XmlElement(name = "BillingClub")
	protected ClubShortType billingClub;
	// Integer, unlike teamID, so a team without a squad keeps null here and the element is left
	// out when marshalling.
	@XmlElement(name = "SquadID")
	protected Integer squadID;
	// Declared as the base SquadInfoDataType, so instances of its subclasses registered through
	// XmlSeeAlso can also be stored here.
	@XmlElement(name = "SquadInfo")
	protected SquadInfoDataType squadInfo;
	// Primitive, so it defaults to 0 and is always marshalled.
	@XmlElement(name = "NoOfAthletes")
	protected int noOfAthletes;
	@XmlElement(name = "Barcode")
	protected Integer barcode;

	public int getTeamID() {
		return teamID;
	}

	public void setTeamID(int value) {
		this.teamID = value;
	}

	public AgeClassType getAgeClass() {
		return ageClass;
	}

	public void setAgeClass(AgeClassType value) {
		this.ageClass = value;
	}

	public String getExternalCompetitionSystemId() {
		return externalCompetitionSystemId;
	}

	public void setExternalCompetitionSystemId(String value) {
		this.externalCompetitionSystemId = value;
	}

	public ClubShortType getBillingClub() {
		return billingClub;
	}

	public void setBillingClub(ClubShortType value) {
		this.billingClub = value;
	}

	public Integer getSquadID() {
		return squadID;
	}

	public void setSquadID(Integer value) {
		this.squadID = value;
	}

	public SquadInfoDataType getSquadInfo() {
		return squadInfo;
	}

	public void setSquadInfo(SquadInfoDataType value) {
		this.squadInfo = value;
	}

	public int getNoOfAthletes() {
		return noOfAthletes;
	}

	public void setNoOfAthletes(int value) {
		this.noOfAthletes = value;
	}

	public Integer getBarcode() {
		return barcode;
	}

	public void setBarcode(Integer value) {
		this.barcode = value;
	}

}
