/*
 * Builds a personal identity-authentication request from certification data. Each constructor
 * fills a nested IndivInfo with the person's details and creates a ContextInfo, and the URL-taking
 * constructors also set its notifyUrl. Class-level defaults supply the auth type, the offered auth
 * types, an empty advanced list and repeatIdentity=true. Only the (certificationInfo, url)
 * constructor can replace the default auth type. Because explicit constructors exist, @Data
 * generates no no-arg constructor.
 */
package com.selbelor.modules.electronsign.esign.vo;

import cn.hutool.core.util.StrUtil;

import com.selbelor.modules.electronsign.esign.entity.ElsSubaccountCertificationInfo;

import lombok.Data;

/**
 * @Description: 个人证书授权信息
 */
@Data
public class PersonAuthenticationEO {

    /**
     * 认证方式
     */
    private String authType = "PSN_BANK4_AUTHCODE";

    private String[] availableAuthTypes = {"PSN_TELECOM_AUTHCODE", "PSN_BANK4_AUTHCODE", "PSN_FACEAUTH_BYURL"};

    private String[] authAdvancedEnabled = {};

    private IndivInfo indivInfo;

    private ContextInfo contextInfo;

    private boolean repeatIdentity = true;

    /**
     * Leaves notifyUrl null and authType at its default, and copies no bank card number.
     */
    public PersonAuthenticationEO(ElsSubaccountCertificationInfo certificationInfo) {
        IndivInfo indivInfo = new IndivInfo();
        indivInfo.setCertType(certificationInfo.getIdType());
        indivInfo.setCertNo(certificationInfo.getIdNumber());
        indivInfo.setMobileNo(certificationInfo.getMobile());
        indivInfo.setName(certificationInfo.getName());
        this.indivInfo = indivInfo;
        this.contextInfo = new ContextInfo();
    }

    /**
     * Sets only the certificate number and name, so certType and mobileNo stay null; notifyUrl is
     * written straight to the inner class's private field, which the outer class may access.
     */
    public PersonAuthenticationEO(String idNumber,String name,String url) {
        IndivInfo indivInfo = new IndivInfo();
        indivInfo.setCertNo(idNumber);
        indivInfo.setName(name);
        this.indivInfo = indivInfo;
        this.contextInfo = new ContextInfo();
        this.contextInfo.notifyUrl = url;
    }

    public PersonAuthenticationEO(ElsSubaccountCertificationInfo certificationInfo,String url) {
        IndivInfo indivInfo = new IndivInfo();
        indivInfo.setCertType(certificationInfo.getIdType());
        indivInfo.setCertNo(certificationInfo.getIdNumber());
        indivInfo.setMobileNo(certificationInfo.getMobile());
        indivInfo.setName(certificationInfo.getName());
        indivInfo.setBankCardNo(certificationInfo.getBankCardNo());
        this.indivInfo = indivInfo;
        this.contextInfo = new ContextInfo();
        this.contextInfo.notifyUrl = url;
        // A blank value keeps the default; for example, null or "  " leaves authType as
        // PSN_BANK4_AUTHCODE.
        if(StrUtil.isNotBlank(certificationInfo.getCertificationType())){
            this.authType = certificationInfo.getCertificationType();
        }
    }

    /**
     * These are non-static inner classes, so each instance belongs to an enclosing
     * PersonAuthenticationEO, and the constructors create them from inside it.
     */
    @Data
    class IndivInfo {
        private String name;
        private String certType;
        private String certNo;
        private String mobileNo;
        private String bankCardNo;
    }

    @Data
    class ContextInfo {
        private String contextId;
        private String notifyUrl;
        private String origin;
        private String redirectUrl;
        private Boolean showResultPage = true;

    }

}
