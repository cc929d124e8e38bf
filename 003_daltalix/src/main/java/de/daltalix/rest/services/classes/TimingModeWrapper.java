/*
 * Wraps a single timing mode in an object; the mode stays null until it is set.
 */
package de.daltalix.rest.services.classes;

public class TimingModeWrapper {
	
	private TimingMode timingMode;

	public TimingMode getTimingMode() {
		return timingMode;
	}

	public void setTimingMode(TimingMode timingMode) {
		this.timingMode = timingMode;
	}
	

}
