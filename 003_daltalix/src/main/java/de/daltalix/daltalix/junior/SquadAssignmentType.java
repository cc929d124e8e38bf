/*
 * Enum of four squad assignment modes. XmlEnumValue binds each one to the camel-case string used
 * in XML; for example, TEAM_GROUPED maps to TeamGrouped.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SquadAssignmentType")
@XmlEnum
public enum SquadAssignmentType {

	@XmlEnumValue("AllSquadsInOneHeat")
	ALL_SQUADS_IN_ONE_HEAT("AllSquadsInOneHeat"),
	@XmlEnumValue("RandomDistribution")
	RANDOM_DISTRIBUTION("RandomDistribution"),
	@XmlEnumValue("TeamDistributed")
	TEAM_DISTRIBUTED("TeamDistributed"),
	@XmlEnumValue("TeamGrouped")
	TEAM_GROUPED("TeamGrouped");
	private final String value;

	SquadAssignmentType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Searches values() linearly for an exact string match. An unknown or null string throws
	 * IllegalArgumentException.
	 */
	public static SquadAssignmentType fromValue(String v) {
		for (SquadAssignmentType c : SquadAssignmentType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
