package com.selbelor.modules.enquiry.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 需要采购询价字段转义的数据库字段
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface EnquiryDict {

    //数据字典code
    String dicCode();

    //数据字典text
    String dicText() default "";

    //数据字典表
    String dictTable() default "";
}
