/*
 * Builds an e-sign organization authorization request body from two stored certification records:
 * the enterprise record supplies the organization's name, ID and legal representative, and the
 * sub-account record supplies the transactor who acts for it. The constructor fills nested
 * inner-class objects bottom up and then attaches them to this object, with Lombok generating the
 * accessors. Array fields start with preset auth modes and scopes, so callers only pass the
 * records and a notify URL.
 */
package com.selbelor.modules.esign.vo;

import com.selbelor.modules.electronsign.esign.entity.ElsEnterpriseCertificationInfo;
import com.selbelor.modules.electronsign.esign.entity.ElsSubaccountCertificationInfo;
import lombok.Data;

import java.util.Arrays;

/**
 * e签宝机构授权EO
 */
@Data
public class EsignOrgAuthEO {

    /**
     * Groups the organization identity, its page settings, the transactor and the transactor's
     * page settings; the constructor sets the name and all four nested objects.
     */
    @Data
    class OrgAuthConfig {
        /**
         * 机构名称
         */
        private String orgName;

        /**
         * 机构id
         */
        private String orgId;

        /**
         * 机构信息
         */
        private OrgInfo orgInfo;

        /**
         * 机构授权页面配置
         */
        private OrgAuthPageConfig orgAuthPageConfig;

        /**
         * 经办人信息
         */
        private TransactorInfo transactorInfo;

        /**
         * 经办人授权页面配置
         */
        private TransactorAuthPageConfig transactorAuthPageConfig;
    }

    /**
     * Filled from the enterprise record's ID number and type and its legal representative's ID
     * number and name.
     */
    @Data
    class OrgInfo {
        /**
         * 组织机构证件号
         */
        private String orgIDCardNum;

        /**
         * 组织机构证件类型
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

    /**
     * The default mode comes from the enterprise record's authType, and the three available modes
     * below stay as preset unless a setter replaces them.
     */
    @Data
    class OrgAuthPageConfig {
        /**
         * 默认授权方式
         */
        private String orgDefaultAuthMode;

        /**
         * 可授权方式<br/>
         * 默认值{"ORG_BANK_TRANSFER", "ORG_ALIPAY_CREDIT", "ORG_LEGALREP_AUTHORIZATION"}
         */
        private String[] orgAvailableAuthModes={
                "ORG_BANK_TRANSFER",
                "ORG_ALIPAY_CREDIT",
                "ORG_LEGALREP_AUTHORIZATION"
        };

        /**
         * 可编辑字段
         */
        private String[] orgEditableFields=new String[]{};
    }

    /**
     * psnId is copied from the sub-account record's fbk1 field, and psnInfo holds that record's
     * personal details.
     */
    @Data
    class TransactorInfo {
        /**
         * 经办人id
         */
        private String psnId;

        /**
         * 经办人账号
         */
        private String psnAccount;

        /**
         * 经办人个人信息
         */
        private PsnInfo psnInfo;
    }

    /**
     * Every field is a plain string copied from the sub-account record, including the bank card
     * number and mobile.
     */
    @Data
    class PsnInfo {
        /**
         * 个人姓名
         */
        private String psnName;

        /**
         * 个人证件号
         */
        private String psnIDCardNum;

        /**
         * 个人证件类型
         */
        private String psnIDCardType;

        /**
         * 个人银行卡号
         */
        private String bankCardNum;

        /**
         * 个人手机号
         */
        private String psnMobile;

    }

    /**
     * The default mode comes from the sub-account record's certificationType; the three available
     * modes below are kept.
     */
    @Data
    class TransactorAuthPageConfig {
        /**
         * 默认授权方式<br/>
         */
        private String psnDefaultAuthMode;

        /**
         * 个人可授权方式<br/>
         * 默认值{"PSN_FACE", "PSN_MOBILE3", "PSN_BANKCARD4"}
         */
        private String[] psnAvailableAuthModes={
                "PSN_FACE",
                "PSN_MOBILE3",
                "PSN_BANKCARD4"
        };

        /**
         * 个人认证可编辑字段
         */
        private String[] psnEditableFields=new String[]{};
    }

    /**
     * Because the constructor creates this with no setter calls, a request always starts with all
     * six listed scopes.
     */
    @Data
    class AuthorizeConfig {
        /**
         * 授权范围
         */
        private String[] authorizedScopes={
                "get_org_identity_info",
                "get_psn_identity_info",
                "org_initiate_sign",
                "psn_initiate_sign",
                "manage_org_resource",
                "manage_psn_resource"
        };
    }

    /**
     * The delay is held as a string, not a number, alongside the final page address.
     */
    @Data
    class RedirectConfig {
        /**
         * 页面最终跳转地址
         */
        private String redirectUrl;

        /**
         * 页面跳转延迟时间
         */
        private String redirectDelayTime;
    }

    /**
     * Set only by the constructor, which builds the whole nested tree before assigning it here.
     */
    private OrgAuthConfig orgAuthConfig;

    private AuthorizeConfig authorizeConfig;

    /**
     * 需要授权的端类型<br/>
     * 默认 ALL
     */
    private String clientType="ALL";

    /**
     * 回调通知地址
     */
    private String notifyUrl;

    /**
     * APP内页面跳转所需的scheme
     */
    private String appScheme;

    /**
     * Both records must be non-null, since their getters are called unguarded and a null one
     * throws NullPointerException. clientType keeps its default of ALL because nothing here
     * changes it.
     */
    public EsignOrgAuthEO(ElsEnterpriseCertificationInfo orgCertification ,
                          ElsSubaccountCertificationInfo psnCertification ,
                          String notifyUrl) {
        // The inner classes are non-static, so each new instance here is bound to this object
        // under construction.
        OrgAuthConfig orgAuthConfig =new OrgAuthConfig();
        orgAuthConfig.setOrgName(orgCertification.getEnterpriseName());
        OrgInfo orgInfo =new OrgInfo();
        orgInfo.setOrgIDCardNum(orgCertification.getIdNumber());
        orgInfo.setOrgIDCardType(orgCertification.getIdType());
        orgInfo.setLegalRepIDCardNum(orgCertification.getOrgLegalIdNumber());
        orgInfo.setLegalRepName(orgCertification.getOrgLegalName());
        OrgAuthPageConfig orgAuthPageConfig =new OrgAuthPageConfig();
        orgAuthPageConfig.setOrgDefaultAuthMode(orgCertification.getAuthType());
        TransactorInfo transactorInfo =new TransactorInfo();
        transactorInfo.setPsnId(psnCertification.getFbk1());
        PsnInfo psnInfo =new PsnInfo();
        psnInfo.setPsnName(psnCertification.getName());
        psnInfo.setPsnIDCardNum(psnCertification.getIdNumber());
        psnInfo.setPsnIDCardType(psnCertification.getIdType());
        psnInfo.setBankCardNum(psnCertification.getBankCardNo());
        psnInfo.setPsnMobile(psnCertification.getMobile());
        transactorInfo.setPsnInfo(psnInfo);
        TransactorAuthPageConfig transactorAuthPageConfig=new TransactorAuthPageConfig();
        transactorAuthPageConfig.setPsnDefaultAuthMode(psnCertification.getCertificationType());
        // The child objects are attached only after all of them have been filled.
        orgAuthConfig.setOrgInfo(orgInfo);
        orgAuthConfig.setOrgAuthPageConfig(orgAuthPageConfig);
        orgAuthConfig.setTransactorInfo(transactorInfo);
        orgAuthConfig.setTransactorAuthPageConfig(transactorAuthPageConfig);
        this.orgAuthConfig = orgAuthConfig;
        // A fresh instance is needed so the default scope array is sent rather than a null field.
        this.authorizeConfig=new AuthorizeConfig();
        this.notifyUrl = notifyUrl;
    }
}
