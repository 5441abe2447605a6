/*
 * Request for a personal account, built through the Lombok builder, carrying authentication
 * settings, authorization scopes and a callback URL. PsnAuthConfig identifies the person by
 * account or id, and nests the person's details and the auth page options. QueryAuth is a separate
 * shape for looking a person up by id, account or ID-card number.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * 个人：请求参数
 */
@Builder
@Data
public class PersonalRq {

    private PersonalRq.PsnAuthConfig psnAuthConfig;

    private AuthorizeConfig authorizeConfig;

    /**
     * 回调地址
     */
    private String notifyUrl;

    @Data
    public static class PsnAuthConfig {
        /**
         * 创建个人账号，有则返回，无则创建，建议使用用户手机号
         */
        private String psnAccount;
        /**
         * 个人用户唯一标识
         */
        private String psnId;
        private PsnInfo psnInfo;
        private PersonalRq.PsnAuthPageConfig psnAuthPageConfig;
    }

    @Data
    public static class PsnInfo {

        private String psnName;

        // 建议加密存储
        private String psnIDCardNum;

        private String psnIDCardType;

        private String psnMobile;

        private String bankCardNum;
    }

    @Data
    public static class PsnAuthPageConfig {
        private String psnDefaultAuthMode;

        private List<String> psnAvailableAuthModes;

        private List<String> psnEditableFields;
    }

    @Data
    public static class AuthorizeConfig {
        private List<String> authorizedScopes;
    }

    @Data
    public static class QueryAuth{
        private String psnId;
        private String psnAccount;
        private String psnIdCardNum;
    }
}
