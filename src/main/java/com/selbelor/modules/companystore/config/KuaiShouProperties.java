/*
 * Holds the four string settings Spring Boot binds from properties under the kuaishou prefix;
 * Lombok's @Data generates the getters and setters that the binding uses.
 */
package com.selbelor.modules.companystore.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties(prefix = "kuaishou")
@Data
public class KuaiShouProperties {
    private String appKey;
    private String appSecret;
    private String signSecret;
    private String msgSecret;
}
