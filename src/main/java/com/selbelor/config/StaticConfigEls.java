package com.selbelor.config;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * els.config 下的部署配置，例如 els.config.purchaseAccount 取 getConfig().get("purchaseAccount")，
 * 多级键用点连接，例如 els.config.service.address 取 get("service.address")
 */
@Data
@Component
@ConfigurationProperties(prefix = "els")
public class StaticConfigEls {

    /**
     * Nested properties are flattened into dotted keys when bound. A key that is not set gives
     * null.
     */
    private Map<String, String> config = new HashMap<>();
}
