package com.selbelor.common.aspect.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * srm事务注解：标注的方法在事务中执行，抛出异常时回滚
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SrmTransaction {

    /**
     * 需要回滚的异常类型
     */
    Class<? extends Throwable>[] rollbackFor() default {};
}
