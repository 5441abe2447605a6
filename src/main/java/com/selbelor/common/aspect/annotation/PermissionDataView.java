package com.selbelor.common.aspect.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;

/**
 * 数据权限（查看）：标注的查询方法按当前用户在该业务类型下的数据权限过滤
 * <p>
 * value 与 businessType 互为别名，读取时请经 Spring 的 AnnotationUtils 合成。
 */
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PermissionDataView {

    /**
     * 业务类型（businessType 的简写）
     */
    @AliasFor("businessType")
    String value() default "";

    /**
     * 业务类型，如 "contract"
     */
    @AliasFor("value")
    String businessType() default "";
}
