package com.selbelor.modules.system.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 应用账号单点登录换取令牌的参数：clientId 为应用账号（xxx_App_xxx），secret 为其密码，subAccount 为登录的子账号
 */
@Data
public class SsoModel implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /** 应用账号 */
    private String clientId;

    /** 应用密钥 */
    private String secret;

    /** 登录的子账号 */
    private String subAccount;
}
