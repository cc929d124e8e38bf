/*
 * Request payload for importParticipants: a competition ID, the format of the stream, the stream
 * text itself and an override policy, written in that order.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "competitionID",
    "streamFormat",
    "stream",
    "overridePolicy"
})
@XmlRootElement(name = "importParticipants")
public class ImportParticipants {

    // Primitive int, so this element is always marshalled, and it is sent as 0 if never set.
    @XmlElement(name = "CompetitionID")
    protected int competitionID;
    // Each of the three reference fields from here on stays null, and its element is left out of
    // the XML, until its setter is called.
    @XmlElement(name = "StreamFormat")
    protected ParticipantsImportStreamFormatType streamFormat;
    // The stream travels as the text of a single string element.
    @XmlElement(name = "Stream")
    protected String stream;
    @XmlElement(name = "OverridePolicy")
    protected OverridePolicyType overridePolicy;

    public int getCompetitionID() {
        return competitionID;
    }

    public void setCompetitionID(int value) {
        this.competitionID = value;
    }

    public ParticipantsImportStreamFormatType getStreamFormat() {
        return streamFormat;
    }

    public void setStreamFormat(ParticipantsImportStreamFormatType value) {
        this.streamFormat = value;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String value) {
        this.stream = value;
    }

    public OverridePolicyType getOverridePolicy() {
        return overridePolicy;
    }

    public void setOverridePolicy(OverridePolicyType value) {
        this.overridePolicy = value;
    }

}
