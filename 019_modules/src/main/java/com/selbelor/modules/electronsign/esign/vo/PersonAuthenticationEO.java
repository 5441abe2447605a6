/*
 * Builds a personal identity-verification request: the person's details go into an inner IndivInfo
 * object, and a ContextInfo object carries the notify URL. The constructors fill these from a
 * sub-account certification record or from a given ID number and name. Lombok generates the
 * accessors.
 */
package com.selbelor.modules.electronsign.esign.vo;

import com.selbelor.modules.electronsign.esign.entity.ElsSubaccountCertificationInfo;

import java.util.Arrays;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

@Data
public class PersonAuthenticationEO {

    /**
     * Default auth type. Only the third constructor can replace it.
     */
    private String authType = "PSN_BANK4_AUTHCODE";
    private String [] availableAuthTypes = new String[]{"PSN_TELECOM_AUTHCODE","PSN_BANK4_AUTHCODE","PSN_FACEAUTH_BYURL"};
    private String [] authAdvancedEnabled = new String[]{};
    private IndivInfo indivInfo;
    private ContextInfo contextInfo;
    private boolean repeatIdentity = true;

    /**
     * No notify URL is set here, and the auth type keeps its default.
     */
    public PersonAuthenticationEO(ElsSubaccountCertificationInfo subInfo) {
        IndivInfo indivInfo = new IndivInfo();
        indivInfo.setCertType(subInfo.getIdType());
        indivInfo.setCertNo(subInfo.getIdNumber());
        indivInfo.setMobileNo(subInfo.getMobile());
        indivInfo.setName(subInfo.getName());
        this.indivInfo = indivInfo;
        this.contextInfo = new ContextInfo();
    }

    /**
     * Sets only the certificate number and name, so the other person fields stay null.
     */
    public PersonAuthenticationEO(String idNumber,String username,String faceAuthUrl) {
        IndivInfo indivInfo = new IndivInfo();
        indivInfo.setCertNo(idNumber);
        indivInfo.setName(username);
        this.indivInfo = indivInfo;
        this.contextInfo = new ContextInfo();
        // The enclosing class can assign the inner class's private field directly.
        contextInfo.notifyUrl = faceAuthUrl;
    }

    public PersonAuthenticationEO(ElsSubaccountCertificationInfo subInfo,String faceAuthUrl) {
        IndivInfo indivInfo = new IndivInfo();
        indivInfo.setCertType(subInfo.getIdType());
        indivInfo.setCertNo(subInfo.getIdNumber());
        indivInfo.setMobileNo(subInfo.getMobile());
        indivInfo.setName(subInfo.getName());
        // Only this constructor copies the bank card number.
        indivInfo.setBankCardNo(subInfo.getBankCardNo());
        this.indivInfo = indivInfo;
        this.contextInfo = new ContextInfo();
        contextInfo.notifyUrl = faceAuthUrl;
        // A null, empty or whitespace-only certification type keeps the default auth type.
        if(StringUtils.isNotBlank(subInfo.getCertificationType())){
            this.authType = subInfo.getCertificationType();
        }
    }


    /**
     * This is a non-static inner class, so each instance holds a reference to its enclosing
     * request.
     */
    @Data
    class IndivInfo {
        /*
         * 姓名
         */
        private String name;

        /**
         * 证件类型
         */
        private String certType;
        /*
         * 证件号
         */
        private String certNo;
        /*
         * 手机号
         */
        private String mobileNo;

        private String bankCardNo;

    }
    @Data
    class ContextInfo {
        private String contextId;
        private String notifyUrl;
        private String origin;
        private String redirectUrl;
        /**
         * Defaults to true because no constructor changes it.
         */
        private Boolean showResultPage = true;

    }
}
