/*
 * Tags a class with group names the adapter factory matches when picking a bean.
 */
package com.selbelor.modules.message.adapter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets the factory read it reflectively; subclasses inherit it.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
/**
 * <p>@Description: 注解：用于标识适配器 </p>
 */
public @interface Adapter {
    /**
     * <p>@Description: 适配组 </p>
     */
    String[] value();
}
