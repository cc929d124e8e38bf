/*
 * An id collection owned by one competition; the competition is joined many-to-one on COMP_ID and
 * written to XML as an ID reference rather than a nested copy.
 */
package de.daltalix.junior.uistorage;

import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.jaxb.IdReferenceObject;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;

/**
 * Storage class for id collection based on a specific competition
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name="IdCollection")
public class CompetitionIdCollection extends AbstractIdCollection implements IdReferenceObject {


	/**
	 * Package-private no-argument constructor for the persistence and XML frameworks, which fill
	 * the fields themselves.
	 */
	CompetitionIdCollection() {
		// for serialization
	}
	
	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "COMP_ID")
	private Competition competition;

	public CompetitionIdCollection(Competition competition, String name, List<ID> ids) {
		super(name, ids);
		this.competition = competition;
	}

	@Override
	public Competition getCompetition() {
		return competition;
	}

}
