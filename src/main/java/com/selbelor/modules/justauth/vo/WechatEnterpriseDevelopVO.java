/*
 * Holds the credentials of an enterprise WeChat third-party application (suite id and secret,
 * socket key and token, permanent authorisation code) plus a user type string. The all-args
 * constructor follows field order, so reordering fields changes its signature.
 */
package com.selbelor.modules.justauth.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class WechatEnterpriseDevelopVO implements Serializable {

    /**
     * Fixed version id for Java serialisation of these credentials.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Free-form string; no allowed values are checked here.
     */
    private String usertype;
    /**
     * 企业微信-第三方应用ID
     */
    private String suiteId;
    /**
     * 企业微信-第三方应用Secret
     */
    private String suitesSecret;
    /**
     * 企业微信-第三方应用的socket APPKEY
     */
    private String customAppKey;
    /**
     * 企业微信-第三方应用的socket Token
     */
    private String customAppToken;
    /**
     * 企业微信-永久授权码
     */
    private String permanentCode;

}
