package com.selbelor.modules.extend.api.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: 金额转换保留两位小数
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface BigDecimalFormatNew {
    /**
     * 小数保留位数
     */
    int scale() default 2;
    /**
     * 如果传入的数字为null，则默认为0
     */
    boolean nullToZero() default true;
}
