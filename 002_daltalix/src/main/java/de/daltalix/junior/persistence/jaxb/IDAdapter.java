package de.daltalix.junior.persistence.jaxb;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Writes the database id of an object as its XML id.
 */
public class IDAdapter extends XmlAdapter<String, Long> {

	@Override
	public Long unmarshal(String value) throws Exception {
		if (value == null || value.trim().isEmpty()) {
			return null;
		}
		return Long.valueOf(value.trim());
	}

	@Override
	public String marshal(Long value) throws Exception {
		return value == null ? null : String.valueOf(value);
	}
}
