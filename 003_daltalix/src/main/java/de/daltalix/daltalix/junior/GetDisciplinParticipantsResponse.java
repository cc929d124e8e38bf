/*
 * Maps the getDisciplinParticipantsResponse root element: a list of heats plus three single
 * optional values, a LockType, a per-heat participant maximum and a list version. Only the heats
 * list gets a lazily created default. The other three stay null when their elements are absent and
 * are set through plain setters.
 */
package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the output sequence as Heats, ParticipantListLock, MaxParticipantsPerHeat, then
 * ListVersion.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "heats",
    "participantListLock",
    "maxParticipantsPerHeat",
    "listVersion"
})
@XmlRootElement(name = "getDisciplinParticipantsResponse")
public class GetDisciplinParticipantsResponse {

    @XmlElement(name = "Heats")
    protected List<HeatParticipantsType> heats;
    @XmlElement(name = "ParticipantListLock")
    protected LockType participantListLock;
    // An Integer, not an int. Callers must handle null before unboxing, or a NullPointerException
    // follows when the element was missing.
    @XmlElement(name = "MaxParticipantsPerHeat")
    protected Integer maxParticipantsPerHeat;
    // Nullable as well. A null value is neither written nor defaulted to 0.
    @XmlElement(name = "ListVersion")
    protected Integer listVersion;

    // Creates the heats list on first call and returns it live; entries are added to it, since no
    // setter exists.
    public List<HeatParticipantsType> getHeats() {
        if (heats == null) {
            heats = new ArrayList<HeatParticipantsType>();
        }
        return this.heats;
    }

    public LockType getParticipantListLock() {
        return participantListLock;
    }

    public void setParticipantListLock(LockType value) {
        this.participantListLock = value;
    }

    public Integer getMaxParticipantsPerHeat() {
        return maxParticipantsPerHeat;
    }

    public void setMaxParticipantsPerHeat(Integer value) {
        this.maxParticipantsPerHeat = value;
    }

    public Integer getListVersion() {
        return listVersion;
    }

    public void setListVersion(Integer value) {
        this.listVersion = value;
    }

}
