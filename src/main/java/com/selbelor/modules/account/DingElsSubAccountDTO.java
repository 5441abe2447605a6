package com.selbelor.modules.account;

import lombok.Data;

import java.io.Serializable;

/**
 * 钉钉单点登录的账号：为其签发登录令牌
 */
@Data
public class DingElsSubAccountDTO implements Serializable {

    /**
     * Changing this value makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** ELS账号 */
    private String elsAccount;

    /** 子账号 */
    private String subAccount;

    /** 密码（密文），令牌的签名密钥 */
    private String password;
}
