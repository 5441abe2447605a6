package com.selbelor.common.aspect.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 系统日志注解：标注的方法执行后写入一条操作日志
 */
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AutoLog {

    /**
     * 日志内容，"业务模块-操作名称" 形式；可用 "+" 拼接 "#参数" 表达式
     */
    String value() default "";

    /**
     * 日志类型：1 登录日志，2 操作日志
     */
    int logType() default 2;

    /**
     * 操作类型：1 查询，2 添加，3 修改，4 删除，5 导入，6 导出；0 表示按方法名推断
     */
    int operateType() default 0;

    /**
     * 业务模块，为空时取 value 中 "-" 之前的部分
     */
    String busModule() default "";

    /**
     * 业务单号表达式，如 "#id"；"%s" 表示集合下标
     */
    String businessNumber() default "";
}
