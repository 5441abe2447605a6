package com.selbelor.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 招标文件加解密服务配置 els.config.decrypt-tender.*
 */
@Data
@Component
@ConfigurationProperties(prefix = "els.config.decrypt-tender")
public class DecryptTenderProperties {

    /** 服务地址 */
    private String url;

    /** 应用ID */
    private String appId;

    /** 应用 key */
    private String appKey;

    /** 应用密钥 */
    private String secret;
}
