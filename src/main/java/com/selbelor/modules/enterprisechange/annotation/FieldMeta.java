/*
 * Runtime-retained annotation for fields and methods that attaches a display name and a
 * description, both empty unless set.
 */
package com.selbelor.modules.enterprisechange.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
@Documented
public @interface FieldMeta {

    String name() default "";

    String description() default "";
}
