/*
 * Builds a client-facing result view from a raw result by copying only its type and info. The
 * time, distance and rank texts start empty, and the changed, sending and error flags start false,
 * and the class offers no way to change any of them.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.ResultInfo;
import de.daltalix.daltalix.junior.ResultType;
import de.daltalix.daltalix.junior.ResultValueType;

import io.swagger.v3.oas.annotations.media.Schema;

public class UiResultType {
    
        /**
         * These required fields default to empty strings rather than null, so they are always
         * present as text.
         */
        @Schema(required=true)
	private String timeInSeconds = "";
        @Schema(required=true)
	private String distanceInMeter = "";
        @Schema(required=true)
	private String rank = "";
	private ResultValueType type;
	private ResultInfo info;
	private boolean changed = false;
	private boolean sending = false ;
	private boolean error = false;

	public UiResultType(ResultType result) {
		this.type = result.getType();
		this.info = result.getInfo();
	}

	public String getTimeInSeconds() {
		return timeInSeconds;
	}

	public String getDistanceInMeter() {
		return distanceInMeter;
	}

	public String getRank() {
		return rank;
	}

	public ResultValueType getType() {
		return type;
	}

	public ResultInfo getInfo() {
		return info;
	}

	public boolean isChanged() {
		return changed;
	}

	public boolean isSending() {
		return sending;
	}

	public boolean isError() {
		return error;
	}

}
