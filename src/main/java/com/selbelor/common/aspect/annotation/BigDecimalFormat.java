package com.selbelor.common.aspect.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 金额字段返回时按指定小数位数格式化
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface BigDecimalFormat {

    /**
     * 小数保留位数
     */
    int scale() default 2;

    /**
     * 值为 null 时按 0 输出
     */
    boolean nullToZero() default true;
}
