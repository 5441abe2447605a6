package com.selbelor.modules.ai;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述一个开放给 AI 插件调用的工具：名称、说明、分组、所需权限、所属业务模块和入参模板。
 * 标在 AipBaseToolService 的实现类上，实现类以 openServiceToAip_ 开头的名字注册。
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AipToolSchema {

    /** 工具名称 */
    String name() default "";

    /** 工具说明，每个元素一行 */
    String[] description() default {};

    /** 工具分组 */
    String toolGroups() default "";

    /** 调用所需的权限标识 */
    String[] requiresPermissions() default {};

    /** 所属业务模块 */
    String busMoudel() default "";

    /** 入参 JSON 模板的类路径 */
    String jsonTemplatePath() default "";
}
