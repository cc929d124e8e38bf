/*
 * XML enum of squad assignment modes, mapped by constant name; fromValue throws
 * IllegalArgumentException for text that matches no constant.
 */
package de.daltalix.templates;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SquadAssignmentType")
@XmlEnum
public enum SquadAssignmentType {

    ALL_SQUADS_IN_ONE_HEAT, RANDOM_DISTRIBUTION, TEAM_DISTRIBUTED, TEAM_GROUPED;

    public String value() {
        return name();
    }

    public static SquadAssignmentType fromValue(String v) {
        return valueOf(v);
    }
}
