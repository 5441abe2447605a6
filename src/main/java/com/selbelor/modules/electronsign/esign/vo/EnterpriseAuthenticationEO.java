/*
 * Builds the request for starting an enterprise authentication on behalf of an agent account. It
 * holds the account ID, a nested context with the notify URL, a default authentication type and
 * the selectable types. Both constructors set the account and create a new context carrying the
 * notify URL. The second constructor also takes the type from a certification record.
 */
package com.selbelor.modules.electronsign.esign.vo;

import com.selbelor.modules.electronsign.esign.entity.ElsEnterpriseCertificationInfo;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.StringUtils;

/**
 * Only the two constructors below exist, so every instance starts with a context whose notify URL
 * is set.
 */
@Data
public class EnterpriseAuthenticationEO {

    /**
     * 代理人账号ID
     */
    private String agentAccountId;

    private ContextInfo contextInfo;

    /**
     * Kept as the default whenever the certification record's type is null, empty or only
     * whitespace.
     */
    private String authType = "ORG_BANK_TRANSFER";

    /**
     * 可供选择的认证方式,触发类型为点击认证触发有认证码判断
     */
    private String[] availableAuthTypes = {"ORG_BANK_TRANSFER", "ORG_ZM_AUTHORIZE"};


    /**
     * 点击认证后认证方式,不配置置则使用默认,不填则使用默认。
     * 可选认证类型: "ORG_PUBLIC_NO_AUTHORIZE_VERIFY"(对公账号鉴权类认证，即有认证码)，
     * "ORG_MATERIAL"( 资料认证), 配置value为"true"开启，为"false"关闭
     */
    private String[] authAdvancedEnabled = {};

    public EnterpriseAuthenticationEO(String agentAccountId, String notifyUrl) {
        this.agentAccountId = agentAccountId;
        contextInfo = new ContextInfo();
        contextInfo.notifyUrl = notifyUrl;
    }

    public EnterpriseAuthenticationEO(ElsEnterpriseCertificationInfo elsEnterpriseCertificationInfo, String notifyUrl) {
        // For example, a type of " " keeps ORG_BANK_TRANSFER, while "ORG_ZM_AUTHORIZE" replaces
        // it.
        if (StringUtils.isNotBlank(elsEnterpriseCertificationInfo.getAuthType())) {
            this.authType = elsEnterpriseCertificationInfo.getAuthType();
        }
        // The record's own account ID is used as the agent account ID.
        this.agentAccountId = elsEnterpriseCertificationInfo.getAccountId();
        contextInfo = new ContextInfo();
        contextInfo.notifyUrl = notifyUrl;
    }

    /**
     * Declared as a non-static inner class, so an instance needs an enclosing object, which the
     * constructors provide.
     */
    @Data
    @NoArgsConstructor
    class ContextInfo {
        /**
         * The context ID, origin and redirect URL stay null unless they are set later.
         */
        private String contextId;
        private String notifyUrl;
        private String origin;
        private String redirectUrl;
        /**
         * Starts as true, so the result page is requested unless this is changed.
         */
        private Boolean showResultPage = true;
    }
}
