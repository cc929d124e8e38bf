/*
 * Mutable pair of heat-number bounds; both start at the constructor value.
 */
package de.daltalix.junior.disciplinsetup;

public class MinMaxHeatNo {
	public Integer min;
	public Integer max;
	public MinMaxHeatNo(Integer min) {
		this.min=min;
		this.max=min;
	}
}
