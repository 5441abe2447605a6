/*
 * Binds spider-api.method.zhi-hu to two strings, one for a list call and one for detail data.
 */
package com.selbelor.modules.common.spider.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@Data
@ConfigurationProperties(prefix = "spider-api.method.zhi-hu")
public class ZhiHuApiProperties {
    /**
     * Read from the zhishi-list key and left null when unset.
     */
    private String zhishiList;
    private String zhishiDetailData;
}
