package com.selbelor.modules.fanruan.entity;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 帆软报表单点登录配置（前缀 fanruan）：登录报表服务的用户名与报表服务提供的 RSA 公钥
 */
@Data
@Component
@ConfigurationProperties(prefix = "fanruan")
public class FanRuanEntity {

    /** 登录报表服务的用户名 */
    private String name;

    /** 报表服务的 RSA 公钥（Base64） */
    private String publicKey;
}
