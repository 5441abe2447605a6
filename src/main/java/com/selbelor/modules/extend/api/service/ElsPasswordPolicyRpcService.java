package com.selbelor.modules.extend.api.service;

/**
 * @Description: 密码策略验证
 */
public interface ElsPasswordPolicyRpcService {

    /**
     * 密码策略验证
     *
     * @param elsAccount
     * @param password
     */
    void pwComplexityAndLenVerify(String elsAccount, String password);


}
