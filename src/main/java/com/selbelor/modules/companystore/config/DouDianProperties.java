package com.selbelor.modules.companystore.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 抖店开放平台应用的 key 与密钥（doudian.app-key、doudian.app-secret）及开放平台网关地址（doudian.url）
 */
@Data
@Configuration
@ConfigurationProperties(prefix = "doudian")
public class DouDianProperties {

    /**
     * doudian.app-key binds here by relaxed binding; all three stay null when unset, as nothing
     * here checks them at startup.
     */
    private String appKey;

    private String appSecret;

    private String url;
}
