package de.daltalix.rest.services.helper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import javax.ws.rs.ext.ContextResolver;

/**
 * JSON mapper of the REST services: the java.time fields of the portal model
 */
public class JsonMapperResolver implements ContextResolver<ObjectMapper> {

	private static final ObjectMapper MAPPER = new ObjectMapper().registerModule(new JavaTimeModule());

	@Override
	public ObjectMapper getContext(Class<?> type) {
		return MAPPER;
	}
}
