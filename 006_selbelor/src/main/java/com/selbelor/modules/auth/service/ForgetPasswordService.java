/*
 * Declares the forgotten-password steps: get an image captcha, look up a masked account with it,
 * send a code, check the code for a temporary token, and change the password with that token. In
 * the implementation shown, these steps are linked through Redis keys. Later calls fail unless the
 * earlier ones succeeded first.
 */
package com.selbelor.modules.auth.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.auth.vo.AccountInfoVO;
import com.selbelor.modules.auth.vo.CheckAuthCodeResultVO;
import com.selbelor.modules.auth.vo.CheckAuthCodeVO;
import com.selbelor.modules.auth.vo.SendAuthCodeVO;
import com.selbelor.modules.auth.vo.UpdatePasswordVO;

public interface ForgetPasswordService {
    /**
     * 获取图片验证码
     *
     * @return
     */
    JSONObject getCaptcha();
    
    /**
     * 查询账号信息
     *
     * @param elsAccount
     * @param subAccount
     */
    AccountInfoVO getAccountInfo(String elsAccount, String subAccount, String captcha, String captchaId);


    /**
     * 发送验证码
     *
     * @param sendAuthCodeVO
     */
    void sendAuthCode(SendAuthCodeVO sendAuthCodeVO);

    /**
     * 校验验证码
     *
     * @Param checkAuthCodeVO
     * @return
     */
    CheckAuthCodeResultVO checkAuthCode(CheckAuthCodeVO checkAuthCodeVO);

    /**
     * 修改密码
     *
     * @Param updatePasswordVO
     */
    void updatePassword(UpdatePasswordVO updatePasswordVO);
}
