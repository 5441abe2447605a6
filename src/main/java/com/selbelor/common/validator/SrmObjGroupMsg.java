package com.selbelor.common.validator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注需级联校验的子对象（或子表集合）所属的分组，校验不通过时提示信息前加上
 * "[分组名称]第N行" 以便定位
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SrmObjGroupMsg {

    /**
     * 模板分组编码（分组名称为空时用作提示）
     */
    String templateGroupCode() default "";

    /**
     * 分组名称
     */
    String templateGroupName() default "";

    /**
     * 分组名称国际化key
     */
    String templateGroupI18Key() default "";

    /**
     * 该分组是否属于业务模板中的分组
     */
    boolean templateInclude() default true;
}
