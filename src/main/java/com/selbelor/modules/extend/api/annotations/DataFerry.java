/*
 * Method-level annotation, kept at runtime so reflection can read it, carrying one required bean
 * name.
 */
package com.selbelor.modules.extend.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DataFerry {
	String dataFerryBeanName();
}
