package com.selbelor.config;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * iPaaS 集成平台配置 ipaas.config.*，例如 ipaas.config.url、ipaas.config.elsAccount、ipaas.config.service
 */
@Data
@Component
@ConfigurationProperties(prefix = "ipaas")
public class IpaasConfig {

    /**
     * Keys are the text after "ipaas.config.", for example get("url"). A key that is not set gives
     * null.
     */
    private Map<String, String> config = new HashMap<>();
}
