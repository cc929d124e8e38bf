package de.daltalix.interfaces;

import de.daltalix.interfaces.exporthelper.errorhandling.ErrorCollector;

/**
 * Thrown when the data to export contains errors; they are listed in the {@link ErrorCollector}.
 */
public class ResultExportExeption extends Exception {

	private static final long serialVersionUID = 1L;

	private final transient ErrorCollector errorCollector;

	public ResultExportExeption(ErrorCollector errorCollector) {
		super("The results contain data that cannot be exported");
		this.errorCollector = errorCollector;
	}

	public ErrorCollector getErrorCollector() {
		return errorCollector;
	}
}
