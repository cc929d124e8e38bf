/*
 * Describes an age class as an XML complex type with nine child elements in a fixed order, of
 * which only Name is marked required. Every other property is a wrapper type, so null means the
 * element is absent rather than zero. The @XmlSeeAlso entry makes JAXB aware of the AgeClassType
 * subclass, so a binding context built from this class can also read and write the extended form
 * that adds an ID and a barcode.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AgeClassInfoType", propOrder = { "name", "externalCompetitionSystemId", "billingPricePerTeam", "minTeamMembers", "maxTeamMembers", "minMembersPerGender", "femaleMembersLessThan", "maleMembersLessThan", "maxDisciplinesPerParticipant" })
@XmlSeeAlso({ AgeClassType.class })
public class AgeClassInfoType {

	// The only element of this type marked required in the schema; the other eight may be null and
	// are then omitted.
	@XmlElement(name = "Name", required = true)
	protected String name;
	@XmlElement(name = "ExternalCompetitionSystemId")
	protected String externalCompetitionSystemId;
	// Kept as a Float, so a price travels as a single-precision value and null means no price was
	// given.
	@XmlElement(name = "BillingPricePerTeam")
	protected Float billingPricePerTeam;
	@XmlElement(name = "MinTeamMembers")
	protected Integer minTeamMembers;
	@XmlElement(name = "MaxTeamMembers")
	protected Integer maxTeamMembers;
	@XmlElement(name = "MinMembersPerGender")
	protected Integer minMembersPerGender;
	// The two LessThan limits and MinMembersPerGender are independent nullable counts; nothing in
	// this class checks them against MinTeamMembers, MaxTeamMembers or each other.
	@XmlElement(name = "FemaleMembersLessThan")
	protected Integer femaleMembersLessThan;
	@XmlElement(name = "MaleMembersLessThan")
	protected Integer maleMembersLessThan;
	@XmlElement(name = "MaxDisciplinesPerParticipant")
	protected Integer maxDisciplinesPerParticipant;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getExternalCompetitionSystemId() {
		return externalCompetitionSystemId;
	}

	public void setExternalCompetitionSystemId(String value) {
		this.externalCompetitionSystemId = value;
	}

	public Float getBillingPricePerTeam() {
		return billingPricePerTeam;
	}

	public void setBillingPricePerTeam(Float value) {
		this.billingPricePerTeam = value;
	}

	public Integer getMinTeamMembers() {
		return minTeamMembers;
	}

	public void setMinTeamMembers(Integer value) {
		this.minTeamMembers = value;
	}

	public Integer getMaxTeamMembers() {
		return maxTeamMembers;
	}

	public void setMaxTeamMembers(Integer value) {
		this.maxTeamMembers = value;
	}

	public Integer getMinMembersPerGender() {
		return minMembersPerGender;
	}

	public void setMinMembersPerGender(Integer value) {
		this.minMembersPerGender = value;
	}

	public Integer getFemaleMembersLessThan() {
		return femaleMembersLessThan;
	}

	public void setFemaleMembersLessThan(Integer value) {
		this.femaleMembersLessThan = value;
	}

	public Integer getMaleMembersLessThan() {
		return maleMembersLessThan;
	}

	public void setMaleMembersLessThan(Integer value) {
		this.maleMembersLessThan = value;
	}

	public Integer getMaxDisciplinesPerParticipant() {
		return maxDisciplinesPerParticipant;
	}

	public void setMaxDisciplinesPerParticipant(Integer value) {
		this.maxDisciplinesPerParticipant = value;
	}

}
