/*
 * Marker annotation with no elements, kept at runtime so reflection can detect it on fields.
 */
package com.selbelor.modules.system.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(value= RetentionPolicy.RUNTIME)
public @interface ExtendField {

}
