/*
 * Binds the value under spider-api.method.dou-yin to douYinId, which McnSpiderApiUtil reads
 * reflectively as the request path for DOU_YIN_ID.
 */
package com.selbelor.modules.enterpriseresource.utils.spider.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * @description： 抖音
 */
@Configuration
@ConfigurationProperties(prefix = "spider-api.method.dou-yin" )
@Data
public class McnDouYinApiProperties {
    private String douYinId;
}
