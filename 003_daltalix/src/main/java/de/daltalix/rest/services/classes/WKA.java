/*
 * Bean for one facility: the name is marked required in the OpenAPI schema, while the Integer
 * index may stay null.
 */
package de.daltalix.rest.services.classes;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * Wettkampfanlage mit ihrem Index innerhalb ihres Anlagentyps
 */
public class WKA {
	@Schema(required = true)
	private String name;
	private Integer index;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}
}
