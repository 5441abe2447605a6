package com.selbelor.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 腾讯云机器翻译账号配置 els.config.tencent-tmt.*；四项都配置后才可调用翻译
 */
@Data
@Component
@ConfigurationProperties(prefix = "els.config.tencent-tmt")
public class TencentTmtConfig {

    /** 接口域名，如 tmt.tencentcloudapi.com */
    private String endpoint;

    /** 地域 */
    private String region;

    /** 腾讯云账户 SecretId */
    private String secretId;

    /** 腾讯云账户 SecretKey */
    private String secretKey;
}
