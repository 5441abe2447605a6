/*
 * Describes an organization-authentication request as a tree of plain data holders. The top-level
 * object carries the organization's identity and page settings, the authorization scopes and an
 * optional callback URL. The nested classes hold certificate data, page options and the
 * transactor's details, which reuse the personal request's types.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * Because the all-args constructor is package-private and no no-arg constructor is declared, code
 * outside this package creates instances through the generated builder.
 */
@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class OrgRq {

    /**
     * 机构信息
     */
    private OrgAuthConfig orgAuthConfig;

    /**
     * 机构授权信息
     */
    private AuthorizeConfig authorizeConfig;

    /**
     * 回调地址
     *  - 机构认证的结果，eSign平台会将认证的结果通过 Notify 回调的方式返回，如果传值应为有效的URL
     */
    private String notifyUrl;

    /**
     * The nested classes have implicit no-arg constructors and Lombok setters, so they are filled
     * field by field, and any field left unset stays null.
     */
    @Data
    public static class OrgAuthConfig {

        /**
         * 机构名称
         */
        private String orgName;

        /**
         * 机构ID
         */
        private String orgId;

        /**
         * 组织机构信息
         */
        private OrgInfo orgInfo;

        /**
         * 组织认证页面信息
         */
        private OrgAuthPageConfig orgAuthPageConfig;

        /**
         * 经办人信息
         */
        private PersonalRq.PsnAuthConfig transactorInfo;

        /**
         * 经办人认证页面中可编辑项信息
         */
        private PersonalRq.PsnAuthPageConfig transactorAuthPageConfig;
    }

    @Data
    public static class OrgInfo {

        /**
         * 机构代码证号
         */
        private String orgIDCardNum;

        /**
         * 证件类型
         */
        private String orgIDCardType;

        /**
         * 法定代表人姓名
         */
        private String legalRepName;

        /**
         * 法定代表人证件号
         */
        private String legalRepIDCardNum;

        /**
         * 法定代表人证件类型
         */
        private String legalRepIDCardType;

    }

    @Data
    public static class OrgAuthPageConfig {

        /**
         * 默认使用的静默认证方式
         */
        private String orgDefaultAuthMode;

        /**
         * 认证页面中可选的认证方式
         */
        private List<String> orgAvailableAuthModes;

        /**
         * 认证页面中该字段可编辑
         */
        private List<String> orgEditableFields;

    }

    /**
     * Scopes are plain strings, and the list stays null unless it is set.
     */
    @Data
    public static class AuthorizeConfig {

        /**
         * 授权范围
         */
        private List<String> authorizedScopes;
    }

}
