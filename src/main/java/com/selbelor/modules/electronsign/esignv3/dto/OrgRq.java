/*
 * Groups an organization's real-name verification settings, authorization scopes and a
 * notification address into one request object, with a nested static class for each part. The
 * outer object is created through Lombok's builder, while the nested parts are @Data beans filled
 * by setters.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * <p>Description: 机构接口请求值对象</p>
 *
 */
@Data
@Builder
public class OrgRq {

    /**
     * 机构实名认证配置
     */
    private OrgAuthConfig orgAuthConfig;

    /**
     * 机构授权配置
     */
    private AuthorizeConfig authorizeConfig;

    /**
     * 通知地址
     */
    private String notifyUrl;

    /**
     * Names the organization and carries its transactor's verification and page settings, reusing
     * PersonalRq's nested types.
     */
    @Data
    public static class OrgAuthConfig {

        /**
         * 机构名称
         */
        private String orgName;

        /**
         * 机构身份ID
         */
        private String orgId;

        /**
         * 机构信息
         */
        private OrgInfo orgInfo;

        /**
         * 机构认证页面配置
         */
        private OrgAuthPageConfig orgAuthPageConfig;

        /**
         * 机构经办人信息
         */
        private PersonalRq.PsnAuthConfig transactorInfo;

        /**
         * 经办人认证页面配置
         */
        private PersonalRq.PsnAuthPageConfig transactorAuthPageConfig;
    }

    /**
     * Certificate data for the organization and its legal representative; the ID types are plain
     * Strings that nothing here checks.
     */
    @Data
    public static class OrgInfo {

        /**
         * 机构证件号码
         */
        private String orgIDCardNum;

        /**
         * 机构证件类型
         */
        private String orgIDCardType;

        /**
         * 机构法人名字
         */
        private String legalRepName;

        /**
         * 机构法人证件号码
         */
        private String legalRepIDCardNum;

        /**
         * 机构法人证件类型
         */
        private String legalRepIDCardType;
    }

    /**
     * One default verification mode plus lists of allowed modes and editable fields; the lists
     * stay null unless set.
     */
    @Data
    public static class OrgAuthPageConfig {

        /**
         * 机构默认认证方式
         */
        private String orgDefaultAuthMode;

        /**
         * 机构可用认证方式
         */
        private List<String> orgAvailableAuthModes;

        /**
         * 机构可编辑字段
         */
        private List<String> orgEditableFields;
    }

    /**
     * Requested authorization scopes; null unless set.
     */
    @Data
    public static class AuthorizeConfig {

        /**
         * 授权范围
         */
        private List<String> authorizedScopes;
    }
}
