/*
 * Runtime class annotation choosing a ReadConfigType and an optional group code. Being inherited,
 * it is also found on subclasses of a marked class.
 */
package com.selbelor.common.aspect.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注类读取配置的类型及分组编码
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface ReadConfig {
    ReadConfigType value();
    /**
     * Empty unless a group code is given.
     */
    String groupCode() default "";
}
