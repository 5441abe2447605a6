/*
 * Spring binds the esign-v3 properties into this bean's two callback URLs and qqtOrgId; @Data
 * supplies the setters that binding uses.
 */
package com.selbelor.modules.electronsign.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * @Description: 电子签 V3 配置（前缀 esign-v3）
 */
@Data
@Component
@ConfigurationProperties(prefix = "esign-v3")
public class EsignV3Properties {

    /**
     * 创建回调地址
     */
    private String createCallbackUrl;

    /**
     * 回调地址
     */
    private String callBackUrl;

    private String qqtOrgId;

}
