package com.selbelor.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 磐石开放平台配置 els.config.panshi.*
 */
@Data
@Component
@ConfigurationProperties(prefix = "els.config.panshi")
public class PanshiProperties {

    /** 平台地址 */
    private String url;

    /** 应用 key */
    private String key;

    /** 应用密钥 */
    private String secret;

    /** 平台公钥，用于校验平台签名的数据 */
    private String publicKey;

    /** 平台签发的授权许可 */
    private String license;
}
