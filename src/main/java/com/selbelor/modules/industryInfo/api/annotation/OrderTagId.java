/*
 * Runtime-retained field annotation carrying one int value that reflection can read.
 */
package com.selbelor.modules.industryInfo.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME )
@Target( { ElementType.FIELD })
public @interface OrderTagId {
    int value();
}
