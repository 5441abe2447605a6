/*
 * Binds account-integration settings from external configuration onto nested objects, with Lombok
 * generating the accessors that Spring's binder calls. No prefix is given, so each field binds to
 * the top-level property key matching its name.
 */
package com.selbelor.modules.enterprise.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties
@Data
public class AccountProperties {

    /**
     * Relaxed binding maps keys such as mining.url onto this field's nested properties.
     */
    private Mining Mining;

    /**
     * 金融云
     */
    private FinancialCloud financialCloud;

    private Mining b2b;

    @Data
    public static class Mining{
        private String source;

        private String siteType;

        private String url;

        private String publicKey;
    }

    @Data
    public static class FinancialCloud{
        private String url;
    }

    @Data
    public static class B2b{
        private Integer source;

        private String url;

        private String publicKey;

        private String publishUrl;

        private String businessOpportunity;
    }
}
