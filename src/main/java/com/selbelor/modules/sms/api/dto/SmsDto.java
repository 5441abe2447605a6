package com.selbelor.modules.sms.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 短信验证码请求。
 */
@Data
public class SmsDto implements Serializable {

    /**
     * All fields are strings, so smsmode codes like 0 or 2 compare as text.
     */
    private static final long serialVersionUID = 1L;

    /** 手机号 */
    private String mobile;

    /** 短信用途，如 0 登录、2 注册 */
    private String smsmode;

    /** 来源类型 */
    private String sourceType;

    /** 验证码，为空时由发送方生成 */
    private String captcha;

    /** 供应商邀请码 */
    private String invitationCode;
}
