package com.selbelor.modules.supplier.util.assist;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: 抽象变更字段忽略注解
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.ANNOTATION_TYPE})
public @interface BgIgnoreField {
    /**
     * @return true: 忽略不输出  false: 正常输出
     */
    boolean ignore() default true;
}
