/*
 * Holds a reflected Field together with its ApjDataBaseObject class, a retrieval type and an
 * id-reference flag, all set once in the package-private constructor with no setters.
 */
package de.daltalix.junior.persistence.jaxb;

import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.NoAPJUiInfo;

import java.lang.reflect.Field;

public class OrderedField {

	private RetrievalType retrievalType;
	private boolean objectHandledIdRef;

	private Field field;
	private Class<? extends ApjDataBaseObject> clazz;

	OrderedField(RetrievalType retrievalType, boolean objectHandledIdRef, Field field, Class<? extends ApjDataBaseObject> fieldClazz) {
		this.retrievalType = retrievalType;
		this.field = field;
		this.clazz = fieldClazz;
		this.objectHandledIdRef = objectHandledIdRef;
	}

	/**
	 * The primitive flag is boxed here, so callers unboxing the result never get null.
	 */
	public Boolean getObjectHandledIdRef() {
		return objectHandledIdRef;
	}

	public RetrievalType getRetrievalType() {
		return retrievalType;
	}

	public Field getField() {
		return field;
	}

	public Class<? extends ApjDataBaseObject> getFieldClazz() {
		return clazz;
	}

	/**
	 * Returns true unless Class.getAnnotation finds NoAPJUiInfo on the stored field class.
	 */
	public boolean canHaveUiInfo() {
		return getFieldClazz().getAnnotation(NoAPJUiInfo.class) == null;
	}
}
