/*
 * Persists a result assigned to a heat and lane by number, as a ResultMapper row marked LANE,
 * without any reference to an athlete or team.
 */
package de.daltalix.junior.persistence;

import de.daltalix.junior.persistence.core.ApjDataBaseObject;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Assigns a result to a lane (position) of a heat.
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "ResultLaneMapper")
@DiscriminatorValue("LANE")
public class ResultLaneMapper extends ResultMapper implements ApjDataBaseObject {

	@Column(name = "HEATNO")
	private int heatNo;

	@Column(name = "LANE")
	private int lane;

	protected ResultLaneMapper() {
		// for JPA
	}

	public ResultLaneMapper(Result result, int heatNo, int lane) {
		super(result);
		this.heatNo = heatNo;
		this.lane = lane;
	}

	public int getHeatNo() {
		return heatNo;
	}

	public int getLane() {
		return lane;
	}

	/**
	 * Example: heat 2, lane 5 gives "2_5", so getName appends ":2_5" to the result name.
	 */
	@Override
	protected String getPerformerName() {
		return heatNo + "_" + lane;
	}
}
