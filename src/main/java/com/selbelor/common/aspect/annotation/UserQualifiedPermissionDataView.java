package com.selbelor.common.aspect.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用户资质数据权限（查看）：标注的查询方法按当前用户过滤，持有例外角色的用户不过滤
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface UserQualifiedPermissionDataView {

    /**
     * 例外角色在字典 exceptionRole 中的文本，为空时总是过滤
     */
    String exceptionRoleDictText() default "";
}
