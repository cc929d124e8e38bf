/*
 * Wraps one raw result together with a UiResultType built from it during construction, so clients
 * receive both forms side by side.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.ResultType;

import io.swagger.v3.oas.annotations.media.Schema;

public class ResultStructure {

	@Schema(required = true)
	private final ResultType originalResult;

	@Schema(required = true)
	private final UiResultType result;

	public ResultStructure(ResultType result) {
		// The UI copy reads type and info from result right away, so a null result fails here.
		this.result = new UiResultType(result);
		this.originalResult = result;

	}

	public ResultType getOriginalResult() {
		return originalResult;
	}

	public UiResultType getResult() {
		return result;
	}
}
