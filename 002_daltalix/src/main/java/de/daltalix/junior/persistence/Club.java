/*
 * Persistent club of one competition, holding a name, a billing address and a comment. It can
 * produce a full or a short SOAP form, and only the full form carries the billing address. The
 * name passes through CharTool and must not be blank; the constructor goes through setName, so new
 * clubs follow the same rule. Equality and hashing rely on the name and the competition, so
 * renaming a club changes its hash.
 */
package de.daltalix.junior.persistence;

import de.daltalix.daltalix.junior.ClubShortType;
import de.daltalix.daltalix.junior.ClubType;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.jaxb.IDAdapter;
import de.daltalix.junior.tools.CharTool;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

/**
 * A club (school) of a competition; athletes belong to it and teams are
 * billed to it.
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "Club")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class Club implements ApjDataBaseObject, ExternalCompetitionSystemMapable {

	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(IDAdapter.class)
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;

	@Column(name = "NAME")
	private String name;

	@Column(name = "BILLING_ADDRESS")
	private String billingAddress;

	@Column(name = "CLUB_COMMENT")
	private String comment;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "COMP_ID")
	private Competition competition;

	@Column(name = "EXT_CS_ID")
	private String extCSId;

	protected Club() {
		// for JPA
	}

	/**
	 * The billing address and comment are assigned directly here, so they skip the
	 * removeIllegalChars cleanup that their setters apply.
	 */
	public Club(String name, String billingAddress, String comment, Competition competition)
			throws PersistenceException {
		// The name is checked first, so a blank name throws before any other field is set.
		setName(name);
		this.billingAddress = billingAddress;
		this.comment = comment;
		this.competition = competition;
	}

	@Override
	public ID getId() {
		return new ID(id);
	}

	@Override
	public Competition getCompetition() {
		return competition;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) throws PersistenceException {
		String cleanName = CharTool.removeIllegalChars(name);
		// Trimming is only part of the check. For example, "  " is rejected, while a name with
		// surrounding spaces is stored as cleaned, spaces included.
		if (cleanName == null || "".equals(cleanName.trim())) {
			throw new PersistenceException(KnownExceptions.EMPTY_CLUB_NAME);
		}
		this.name = cleanName;
	}

	public String getBillingAddress() {
		return billingAddress;
	}

	public void setBillingAddress(String billingAddress) {
		this.billingAddress = CharTool.removeIllegalChars(billingAddress);
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = CharTool.removeIllegalChars(comment);
	}

	@Override
	public String getExternalCompetitionSystemId() {
		return extCSId;
	}

	@Override
	public void setExternalCompetitionSystemId(String id) {
		this.extCSId = id;
	}

	public ClubType getSoapType() {
		ClubType result = new ClubType();
		result.setClubId(getId().getSoapId());
		result.setName(name);
		result.setComment(comment);
		result.setBillingAddress(billingAddress);
		return result;
	}

	/**
	 * The short form leaves out the billing address.
	 */
	public ClubShortType getSoapShortType() {
		ClubShortType result = new ClubShortType();
		result.setClubId(getId().getSoapId());
		result.setName(name);
		result.setComment(comment);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Club) {
			Club other = (Club) obj;
			// Names are compared exactly. Competition.equals compares ids, so clubs of an unsaved
			// competition match only when they share the same competition instance.
			return other.getName().equals(getName()) && other.getCompetition().equals(getCompetition());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hashes by name, which stays consistent with equals. A club renamed while it sits in a
		// hash-based set can no longer be found there.
		return getName().hashCode();
	}
}
