/*
 * Mutable carrier for the fields of a notification request: a session ID, a client type, an
 * abstract target, a context ID and a competition ID. Each field has a plain getter and setter
 * with no checks or defaults, so any field whose setter was never called reads back as null.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.ClientType;

public class NotificationRequest {
    private String sessionId;
    private ClientType clientType;
    private String abstractTarget;
    private String contextId;
    private String competitionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public ClientType getClientType() {
        return clientType;
    }

    public void setClientType(ClientType clientType) {
        this.clientType = clientType;
    }

    public String getAbstractTarget() {
        return abstractTarget;
    }

    public void setAbstractTarget(String abstractTarget) {
        this.abstractTarget = abstractTarget;
    }

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }
}
