package de.daltalix.sessionmanagement;

import de.daltalix.junior.competitionmanagement.CompetitionManagementIntermediateLayer;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;

import javax.servlet.http.HttpServletRequest;
import javax.xml.ws.handler.LogicalHandler;
import javax.xml.ws.handler.LogicalMessageContext;
import javax.xml.ws.handler.MessageContext;

/**
 * Handler of the SOAP services (de/daltalix/junior/HandlerChain.xml): binds the
 * {@link ApjSession} of the calling HTTP session and its client transaction to
 * the request thread and releases both when the response leaves.
 */
public class ApjSessionHandler implements LogicalHandler<LogicalMessageContext> {

	@Override
	public boolean handleMessage(LogicalMessageContext context) {
		if (Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY))) {
			unbind();
			return true;
		}
		Object request = context.get(MessageContext.SERVLET_REQUEST);
		ApjSession session = request instanceof HttpServletRequest
				? ApjSession.getSession(((HttpServletRequest) request).getSession(true))
				: null;
		ApjSession.setCurrentThreadSession(session);
		PersistenceProviderImpl.getInstance()
				.bindClientTransaction(CompetitionManagementIntermediateLayer.getClientTransaction(session));
		return true;
	}

	@Override
	public boolean handleFault(LogicalMessageContext context) {
		unbind();
		return true;
	}

	@Override
	public void close(MessageContext context) {
		unbind();
	}

	private static void unbind() {
		PersistenceProviderImpl.getInstance().bindClientTransaction(null);
		ApjSession.setCurrentThreadSession(null);
	}
}
