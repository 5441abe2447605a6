/*
 * Declares two ways to store a sub-account's login credentials, with or without a user id.
 */
package com.selbelor.modules.account;

public interface DingSSOTokenService {

    /**
     * 钉钉SSO登录保存认证信息
     */
    String saveToken(DingElsSubAccountDTO subAccount,Long userId);

    /**
     * 钉钉SSO登录保存认证信息
     */
    String saveToken(DingElsSubAccountDTO subAccount);
}
