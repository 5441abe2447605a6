package com.selbelor.common.aspect.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防重复提交：同一用户对同一方法、同样参数的请求在处理完成前只放行一个。
 * <p>
 * 由 {@code AvoidRepeatedSubmitAspect} 处理：在方法参数中找出类型正好为 {@link #value()} 的参数，
 * 用其字符串字段与账号、方法名一起算出锁键。
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AvoidRepeatedSubmit {

    /**
     * 参与计算锁键的参数类型
     */
    Class<?> value();
}
