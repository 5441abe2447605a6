/*
 * Binds the settings under the esign-v3 prefix to a signing callback URL, a general callback URL
 * and an organization ID, with Lombok-generated accessors.
 */
package com.selbelor.modules.electronsign.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(prefix = "esign-v3")
public class EsignV3Properties {

    /**
     * V3签署回调地址
     */
    private String createCallbackUrl;

    
    /**
     * 回调地址
     */
    private String callBackUrl;

    /**
     * 机构ID
     */
    private String qqtOrgId;

}
