/*
 * Runtime-retained annotation for fields, holding one required int that reflection can read while
 * the program runs.
 */
package com.selbelor.modules.industryinfo.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 达人库字段排序标注
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface OrderTagId {
    int value();
}
