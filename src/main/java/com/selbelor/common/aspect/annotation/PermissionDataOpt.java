package com.selbelor.common.aspect.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据权限（操作）：标注的修改类方法执行前校验当前用户对该条数据有操作权限
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PermissionDataOpt {

    /**
     * 业务类型，如 "contract"
     */
    String businessType() default "";

    /**
     * 按 id 读取库中数据所用的 IService 类
     */
    Class<?> beanClass() default Object.class;
}
