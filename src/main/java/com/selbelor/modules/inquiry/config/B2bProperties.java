/*
 * Binds the b2b-prefixed configuration keys to a Spring bean whose Lombok-generated getters and
 * setters expose the SRM source id, the endpoint URLs and the public key.
 */
package com.selbelor.modules.inquiry.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties(prefix = "b2b")
@Data
public class B2bProperties  {
    /**
     * b2b系统中的SRM系统id
     */
    private Integer source;
    /**
     * b2b的接口地址
     */
    private String url;
    /**
     * b2b的加密公钥
     */
    private String publicKey;
    /**
     * b2b询价单发布地址
     */
    private String publishUrl;
    /**
     * b2b商业机会地址
     */
    private String businessOpportunity;
}
