package com.selbelor.modules.system.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 忘记密码：找回密码各步骤提交的账号、验证方式和新密码
 */
@Data
public class ForgetPasswordVO implements Serializable {

    /**
     * One object serves every step of password recovery, so any field may be absent in a given
     * request.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 账号（企业账号_子账号）
     */
    private String account;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 短信验证码
     */
    private String code;

    /**
     * 图形验证码
     */
    private String captcha;

    /**
     * 图形验证码的随机键
     */
    private String randomKey;

    /**
     * 密码
     */
    private String password;

    /**
     * 新密码
     */
    private String newPassword;
}
