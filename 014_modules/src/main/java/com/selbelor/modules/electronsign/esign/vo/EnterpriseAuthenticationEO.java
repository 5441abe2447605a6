/*
 * Holds the request parameters for an enterprise authentication call: the account ID, a nested
 * context carrying the notify URL, and the auth type with its available and advanced lists. Both
 * constructors set the account and notify URL, and the second can also replace the default auth
 * type.
 */
package com.selbelor.modules.electronsign.esign.vo;

import cn.hutool.core.util.StrUtil;

import com.selbelor.modules.electronsign.esign.entity.ElsEnterpriseCertificationInfo;

import lombok.Data;

/**
 * @Description: 企业认证接口参数
 */
@Data
public class EnterpriseAuthenticationEO {

    /**
     * A non-static inner class, so it can only be created through an enclosing instance, as both
     * constructors do.
     */
    @Data
    class ContextInfo {
        private String contextId;
        private String notifyUrl;
        private String origin;
        private String redirectUrl;
        /**
         * Every new context starts with this set to true, and neither constructor changes it.
         */
        private Boolean showResultPage = true;
    }

    /**
     * 企业账号 ID
     */
    private String agentAccountId;

    /**
     * 请求信息：扩展字段
     */
    private ContextInfo contextInfo;

    /**
     * This default is kept unless the second constructor gets a record with a non-blank auth type.
     */
    private String authType ="ORG_BANK_TRANSFER";

    /**
     * 可用的认证方式
     */

    private  String[] availableAuthTypes = {"ORG_BANK_TRANSFER", "ORG_ZM_AUTHORIZE"};

    /**
     * 开启高级认证的认证方式
     */
    private  String[] authAdvancedEnabled = {};


    public EnterpriseAuthenticationEO(String agentAccountId, String notifyUrl) {
        this.agentAccountId = agentAccountId;
        this.contextInfo = new ContextInfo();
        this.contextInfo.notifyUrl = notifyUrl;
    }

    public EnterpriseAuthenticationEO(ElsEnterpriseCertificationInfo certificationInfo, String notifyUrl) {
        // A null, empty or whitespace-only auth type leaves the default ORG_BANK_TRANSFER in
        // place.
        if (StrUtil.isNotBlank(certificationInfo.getAuthType())){
            authType=certificationInfo.getAuthType();
        }
        this.agentAccountId = certificationInfo.getAccountId();
        this.contextInfo = new ContextInfo();
        this.contextInfo.notifyUrl = notifyUrl;
    }
}
