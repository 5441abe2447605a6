/*
 * Holds the shop, blogger-analysis and promotion-analysis method strings set under
 * spider-api.method.shop, with one field for each call.
 */
package com.selbelor.modules.common.spider.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@Data
@ConfigurationProperties(prefix = "spider-api.method.shop")
public class ShopApiProperties {
    private String shopsItems;
    private String shopsList;
    private String shopsDetailInfo;
    /**
     * Relaxed binding reads this from hot-analysisp-dynamic-stat, so the config key must keep that
     * same spelling.
     */
    private String hotAnalysispDynamicStat;
    private String bloggerAnalysisSearchItems;
    private String bloggerAnalysisData;
    private String promotionAnalysisSearchItems;
    private String promotionAnalysisData;
}
