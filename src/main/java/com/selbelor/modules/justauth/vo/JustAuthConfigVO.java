package com.selbelor.modules.justauth.vo;

import com.selbelor.modules.justauth.entity.JustAuthConfig;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 第三方登录配置及当前用户的绑定情况
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class JustAuthConfigVO extends JustAuthConfig {

    /**
     * Equality includes the inherited configuration fields as well as the binding fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 已绑定的第三方账号id，未绑定时为空
     */
    private String thirdAccountId;
    /**
     * 已绑定的第三方用户标识
     */
    private String thirdUserUuid;
}
