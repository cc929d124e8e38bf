/*
 * Carries the id-to-reference-label mappings produced by an import, returning the stored list
 * unchanged.
 */
package de.daltalix.businesslogic.classes;

import java.util.List;

public class AggTreeImportResult {
	private List<RefLabelMapping> refLabelIds;

	public AggTreeImportResult(List<RefLabelMapping> refLabelIds) {
		this.refLabelIds = refLabelIds;
	}
	
	public List<RefLabelMapping> getRefLabelIds() {
		return refLabelIds;
	}
}
