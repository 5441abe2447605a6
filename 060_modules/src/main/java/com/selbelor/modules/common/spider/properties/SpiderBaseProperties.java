/*
 * Binds the spider-api configuration section to two base URL strings, one for top-man requests and
 * one for messages.
 */
package com.selbelor.modules.common.spider.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@Data
@EnableConfigurationProperties
@ConfigurationProperties(prefix = "spider-api")
public class SpiderBaseProperties {
    /**
     * Filled from spider-api.top-man-url through relaxed binding, and left null when that key is
     * absent.
     */
    private String topManUrl;
    private String msgUrl;
}
