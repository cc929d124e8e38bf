/*
 * Fault in the programinfo ApException hierarchy that still carries the junior ApExceptionDetail;
 * its WebFault name and namespace match ApjRuntimeException's.
 */
package de.daltalix.exceptions;

import de.daltalix.daltalix.junior.ApExceptionDetail;
import de.daltalix.daltalix.programinfo.ApException;

import javax.xml.ws.WebFault;

/**
 * Eine Exception mit dem Namespace ProgrammInfo mit faultInfo
 * 
 */
@WebFault(name = "ApjRuntimeException", targetNamespace = "http://www.daltalix.de/DaltaLix/Junior/")
public class ProgrammInfoRuntimeException extends ApException {

    private static final long serialVersionUID = -978776214674741650L;

    /**
     * Reuses ApjRuntimeException.mapException, so a given cause yields the same ID and parameters
     * under either fault type.
     */
    public ProgrammInfoRuntimeException(Throwable e) {
        super(e.getMessage(), new ApExceptionDetail());
        ApjRuntimeException.mapException(e, this.getFaultInfo());
    }

    public ProgrammInfoRuntimeException(String message, ApExceptionDetail faultInfo) {
        super(message, faultInfo);
    }

    public ProgrammInfoRuntimeException(String message, ApExceptionDetail faultInfo, Throwable cause) {
        super(message, faultInfo, cause);
    }

    @Override
    public ApExceptionDetail getFaultInfo( ) {
        return super.getFaultInfo();
    }        
}
