package com.selbelor.common.adapter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a bean as the adapter of the groups it names (for the talent message adapters: the platform
 * code, "1" Douyin, "2" Kuaishou). Read by {@link AdapterFactory}.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface Adapter {

    /** Groups this adapter serves. */
    String[] value();
}
