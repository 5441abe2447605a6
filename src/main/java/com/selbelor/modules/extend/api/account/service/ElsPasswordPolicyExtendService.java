package com.selbelor.modules.extend.api.account.service;

/**
 * @Description: 增项 password规则服务接口
 */
public interface ElsPasswordPolicyExtendService {

    /**
     * @param password 要设置的密码
     * @param accountCode 要修改密码的用户
     * 校验密码的复杂度及长度
     * */
    void pwComplexityAndLenVerify(String password,String accountCode);

}
