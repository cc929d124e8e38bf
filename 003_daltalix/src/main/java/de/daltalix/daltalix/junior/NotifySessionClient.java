/*
 * Request payload for notifySessionClient holding a session ID, a ClientType and three further
 * strings, all optional. They are written in the order sessionId, client, abstractTarget,
 * contextId, competitionId.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sessionId",
    "client",
    "abstractTarget",
    "contextId",
    "competitionId"
})
@XmlRootElement(name = "notifySessionClient")
public class NotifySessionClient {

    // None of the fields is annotated, so each element takes its Java field name, and a null field
    // is omitted from the XML.
    protected String sessionId;
    protected ClientType client;
    protected String abstractTarget;
    protected String contextId;
    // The competition ID travels here as a String, not as an Integer like in GetTeams or
    // GetTeamInfo.
    protected String competitionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public ClientType getClient() {
        return client;
    }

    public void setClient(ClientType value) {
        this.client = value;
    }

    public String getAbstractTarget() {
        return abstractTarget;
    }

    public void setAbstractTarget(String value) {
        this.abstractTarget = value;
    }

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String value) {
        this.contextId = value;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(String value) {
        this.competitionId = value;
    }

}
