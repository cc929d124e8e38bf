/*
 * Field annotation kept at runtime so reflection can read it; unset attributes fall back to a
 * COMPETITION retrieval type and false for both flags.
 */
package de.daltalix.junior.persistence.jaxb;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface ApjDbList {

	public RetrievalType getBy() default RetrievalType.COMPETITION;

	public boolean objectHandledIdRef() default false;

	public boolean templateRelevant() default false;

}
