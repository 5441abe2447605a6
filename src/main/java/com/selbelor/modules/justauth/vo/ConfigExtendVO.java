/*
 * Describes one extra parameter of an auth application: which parameter, whether configuration or
 * authorisation requires it, and its default input value. Lombok supplies accessors and both
 * constructors; the all-args one takes fields in declaration order.
 */
package com.selbelor.modules.justauth.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ConfigExtendVO implements Serializable {

    /**
     * Fixed version id, so serialised copies stay readable after field-order-neutral edits.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 应用参数(使用MyAuthConfig中提供的应用参数【这里必须是MyAuthConfig中提供的字段名称】)
     */
    private String paramName;
    /**
     * 配置时是否必填(true:必填)
     */
    private Boolean configRequired;
    /**
     * 授权时是否必填(true:必填)
     */
    private Boolean authRequired;
    /**
     * 参数默认值(用于页面默认输入值)
     */
    private String defaultValue;
}
