/*
 * Immutable pair of an Integer id, which may be null, and a reference label, both set once in the
 * constructor.
 */
package de.daltalix.businesslogic.classes;

public class RefLabelMapping {
	private Integer id;
	private String refLabel;	
	
	public RefLabelMapping(Integer id, String refLabel) {
		this.id = id;
		this.refLabel = refLabel;
	}
	
	public Integer getId() {
		return this.id;
	}
	
	public String getRefLabel() {
		return this.refLabel;
	}	
}
