package com.selbelor.modules.system.service;

import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.system.vo.ForgetPasswordVO;

/**
 * @Description: 忘记密码逻辑处理类
 */
public interface ForgetPasswordService {

    /**
     * 根据 账户 查询用户信息
     * @return
     */
    public Result<?> getUserInfo(ForgetPasswordVO forgetPasswordVO);

    /**
     * 校验手机号信息
     * @return
     */
    public Result<?> verifyUserPhone(ForgetPasswordVO forgetPasswordVO, String phone);

    /**
     * 校验验证码
     * @return
     */
    public Result<?> verifyCode(ForgetPasswordVO forgetPasswordVO);

    /**
     * 校验邮箱
     * @return
     */
    public Result<?> verifyEmail(ForgetPasswordVO forgetPasswordVO, String email);

    /**
     * 重置密码
     * @return
     */
    public Result<?> resetPassword(ForgetPasswordVO forgetPasswordVO);

}
