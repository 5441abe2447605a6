package com.selbelor.modules.auth.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.auth.vo.LoginByAccountVO;
import com.selbelor.modules.auth.vo.LoginByPhoneVO;
import com.selbelor.modules.system.entity.ElsSubAccount;

/**
 * Login entry points; results are returned as JSONObject, and buildLoginResult is the shared
 * builder for a successful login.
 */
public interface LoginService {

    /**
     * 获取加密密钥
     * @return
     */
    JSONObject getEncryptedKey() throws Exception;

    /**
     * 通过账号密码登陆
     *
     * @param loginVO
     * @return
     */
    JSONObject loginByAccount(LoginByAccountVO loginVO);

    /**
     * 通过手机号登陆
     *
     * @param loginVO
     * @return
     */
    JSONObject loginByPhone(LoginByPhoneVO loginVO);

    /**
     * 登出
     */
    void logout();

    /**
     * 构建登陆成功返回信息
     *
     * @param userId
     * @param accountInfo
     * @return
     */
    JSONObject buildLoginResult(long userId, ElsSubAccount accountInfo);

    /**
     * 构建账号锁定redis key
     * @param elsAccount
     * @param subAccount
     * @return
     */
    String getAccountLockRedisKey(String elsAccount, String subAccount);

    /**
     * 发送手机验证码
     * @param phone
     */
    void sendSmsAuthCode(String phone);

    /**
     * 通过token登录
     * @param token
     * @return
     */
    JSONObject loginByToken(String token);
}
