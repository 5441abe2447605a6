package com.selbelor.modules.account.password.api.service;

import com.selbelor.modules.account.password.api.dto.PasswordSecurityDTO;

/**
 * 密码安全强度校验
 *
 */
public interface PasswordSecurityRpcService {
    /**
     * 检查密码是否符合复杂度要求和最小长度要求
     *
     * @param password 密码
     * @param userId  用户id
     * @return 密码复杂度描述
     */
    String checkPassword(String password, String userId);

    /**
     * 获取密码复杂度描述和最小长度
     *
     * @param userId 用户id
     */
    PasswordSecurityDTO getComplexityAndMinLen(String userId);
}
