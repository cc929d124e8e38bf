/*
 * Collects a hash string for each integer id, together with a print date that is the moment of
 * construction until setDate replaces it.
 */
package de.daltalix.rest.services.classes;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PrintHashes {
	
	@Schema(required = true)
	Date printDate;
	@Schema(required = true)
	Map<Integer,String> idHashMap;
	
	public PrintHashes() {
		this.idHashMap = new HashMap<>();
		this.printDate = new Date();
	}

	
	public void setDate(Date date) {
		this.printDate = date;
	}

	public void addHash(int id,String hashcode) {
		// A repeated id overwrites its earlier hash, because HashMap.put keeps one value per key.
		this.idHashMap.put(id,hashcode);
	}

	public Date getPrintDate() {
		return printDate;
	}

	public Map<Integer,String> getIdHashMap() {
		return idHashMap;
	}

}
