/*
 * Body object with one hash string, marked required in the generated OpenAPI schema.
 */
package de.daltalix.rest.services.classes;

import io.swagger.v3.oas.annotations.media.Schema;

public class Hashobject {
	@Schema(required = true)
	private String hash;

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}
}
