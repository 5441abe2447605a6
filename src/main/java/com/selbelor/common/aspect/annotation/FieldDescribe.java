/*
 * Runtime field annotation whose required name gives reflection a readable label for each marked
 * field.
 */
package com.selbelor.common.aspect.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注字段的描述
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD})
public @interface FieldDescribe {
    String name(); //字段描述
}
