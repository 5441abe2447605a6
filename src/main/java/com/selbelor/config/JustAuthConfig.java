/*
 * Binds every justauth.type.* property into a map from entry name to value; with only a getter,
 * Spring fills the existing map.
 */
package com.selbelor.config;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties(prefix = "justauth")
public class JustAuthConfig {

    // 对应 YAML 中的 type
    private Map<String, String> type = new HashMap<>();

    public Map<String, String> getType() {
        return type;
    }
}
