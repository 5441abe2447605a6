package com.selbelor.common.aspect.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that holds the id of an organisation; the value names the kind of id.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DictOrg {

    /**
     * Kind of organisation id the field holds; it is required.
     */
    String value();
}
