/*
 * Holds string settings that Spring Boot binds from configuration keys under
 * spider-api.method.dou-yin, one field per key, and Lombok's @Data supplies the getters and
 * setters used for binding and by callers.
 */
package com.selbelor.modules.common.spider.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
@ConfigurationProperties(prefix = "spider-api.method.dou-yin")
public class DouYinApiProperties {

    /**
     * Relaxed binding maps kebab-case keys such as index-list onto these camel-case fields; a key
     * absent from configuration leaves its field null.
     */
    private String indexList;
    private String baseInfo;
    private String baseTopmanScore;
    private String salesScore;
    private String douYinId;
    private String cmmSearch;

    private String base;
    private String similarTalent;
    private String saleGoods;
    private String saleGoodsTag;
    private String saleGoodsProduct;
    private String saleGoodsShop;
    private String storePhone;

    private String baseContacr;

    private String jlxtIndexList;
    private String jlxtMarketingInfo;

    private String jlxtGetHotListTab;

    private String doudianlogin;
    private String doudianmessage;
    private String doudianstop;

    private String getCmmSearch;
    private String getDouyinID;

    private String doudiangetreply;

    private String messageChudaLogin;

    private String userContactInfo;

    private String traffic;

    private String relatedLives;
    private String relatedVideos;
    private String shopRelatedLives;
    private String shopRelatedVideos;
}
