/*
 * Builds a personal-authorization request from a subaccount certification record. The constructor
 * copies the record's fields into nested PsnAuthConfig, PsnInfo and PsnAuthPageConfig objects,
 * then adds an AuthorizeConfig with default scopes and the callback URL. Lombok @Data generates
 * the accessors for the outer and nested classes.
 */
package com.selbelor.modules.esign.vo;

import com.selbelor.modules.electronsign.esign.entity.ElsSubaccountCertificationInfo;
import lombok.Data;

@Data
public class EsignPsnAuthEO {
    /**
     * 用户授权配置
     */
    private PsnAuthConfig psnAuthConfig;
    /**
     * 授权配置详情
     */
    private AuthorizeConfig authorizeConfig;
    /**
     * 回调通知地址
     */
    private String notifyUrl;
    /**
     * 客户端类型，默认为ALL
     */
    private String clientType = "ALL";
    /**
     * 支持云之家带参数授权
     */
    private String appScheme;

    /**
     * certificationInfo must be non-null. Its mobile fills both psnAccount and psnMobile, psnId
     * stays null, and clientType keeps "ALL" while appScheme stays null.
     */
    public EsignPsnAuthEO(ElsSubaccountCertificationInfo certificationInfo, String notifyUrl) {
        PsnAuthConfig psnAuthConfig = new PsnAuthConfig();
        psnAuthConfig.setPsnAccount(certificationInfo.getMobile());
        PsnInfo psnInfo = new PsnInfo();
        psnInfo.setPsnName(certificationInfo.getName());
        psnInfo.setPsnIDCardNum(certificationInfo.getIdNumber());
        psnInfo.setPsnIDCardType(certificationInfo.getIdType());
        psnInfo.setPsnMobile(certificationInfo.getMobile());
        psnInfo.setBankCardNum(certificationInfo.getBankCardNo());

        psnAuthConfig.setPsnInfo(psnInfo);
        //设置默认认证方式
        PsnAuthPageConfig psnAuthPageConfig = new PsnAuthPageConfig();
        // This replaces the "PSN_FACE" field default with the record's certification type, so a
        // null type yields a null default mode.
        psnAuthPageConfig.setPsnDefaultAuthMode(certificationInfo.getCertificationType());

        psnAuthConfig.setPsnAuthPageConfig(psnAuthPageConfig);

        this.psnAuthConfig = psnAuthConfig;

        // A new AuthorizeConfig carries the three fixed scopes from its field initializer.
        authorizeConfig = new AuthorizeConfig();

        this.notifyUrl = notifyUrl;
    }

    @Data
    class PsnAuthConfig {
        private String psnAccount;
        private String psnId;
        private PsnInfo psnInfo;
        private PsnAuthPageConfig psnAuthPageConfig;
    }

    @Data
    class PsnAuthPageConfig {
        public PsnAuthPageConfig() {
        }

        private String psnDefaultAuthMode = "PSN_FACE";
        /**
         * The available modes are a fixed list of three, and no fields are marked editable.
         */
        private String[] psnAvailableAuthModes = {"PSN_FACE", "PSN_MOBILE3", "PSN_BANKCARD4"};
        private String[] psnEditableFields = {};
    }

    @Data
    class PsnInfo {
        private String psnName;
        private String psnIDCardNum;
        private String psnIDCardType;
        private String psnMobile;
        private String bankCardNum;
    }

    @Data
    class AuthorizeConfig {
        private String[] authorizedScopes = {"get_psn_identity_info", "psn_initiate_sign", "manage_psn_resource"};
    }

    @Data
    class RedirectConfig {
        private String redirectUrl;
        private String redirectDelayTime;
    }
}
