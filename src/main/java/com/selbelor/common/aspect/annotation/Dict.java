package com.selbelor.common.aspect.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;

/**
 * 字典翻译注解：返回结果中为标注字段补充 "字段名_dictText" 文本
 * <p>
 * 普通字典：@Dict("sex") 或 @Dict(dicCode = "sex")；
 * 表字典：@Dict(dictTable = "表名", dicText = "文本字段", dicCode = "过滤条件")，过滤条件中 ${字段名} 取本条记录的值。
 * value 与 dicCode 互为别名，读取时请经 Spring 的 AnnotationUtils 合成。
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Dict {

    /**
     * 字典编码（dicCode 的简写）
     */
    @AliasFor("dicCode")
    String value() default "";

    /**
     * 字典编码；表字典时为过滤条件
     */
    @AliasFor("value")
    String dicCode() default "";

    /**
     * 表字典的显示字段
     */
    String dicText() default "";

    /**
     * 表字典的表名
     */
    String dictTable() default "";
}
