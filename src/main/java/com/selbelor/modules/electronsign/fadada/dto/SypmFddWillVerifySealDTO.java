/*
 * Carries the parameters of a seal authorization request, with Lombok @Data generating accessors,
 * equals, hashCode and toString for every field.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

@Data
public class SypmFddWillVerifySealDTO {

    /**
     * 授权方印章编号
     */
    private String sealId;

    /**
     * 授权方账号ID
     */
    private String authorizerAccountId;

    /**
     * 第三方授权方用户ID
     */
    private String tpAuthorizerAccountId;

    /**
     * 被授权方账号id
     */
    private String authorizedAccountId;

    /**
     * 被授权方第三方用户ID
     */
    private String tpAuthorizedAccountId;

    /**
     * 授权页面类型
     */
    private Integer clientPageType;

    /**
     * 回调地址
     */
    private String notifyUrl;

    /**
     * 接入码
     */
    private String accessCode;

    /**
     * The validity window bounds are raw strings; nothing here checks their format or that begin
     * precedes end.
     */
    private String expiryDateBegin;

    private String expiryDateEnd;

    /**
     * 过期时间
     */
    private Integer urlTimeOut;

}
