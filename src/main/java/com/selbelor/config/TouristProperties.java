package com.selbelor.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * @Description: 游客配置类
 */
@Configuration
@ConfigurationProperties(prefix = "els.tourist")
@Data
public class TouristProperties {
    /**
     * eles账号
     */
    private String elsAccount;

    /**
     * eles密码
     */
    private String psd;

    /**
     * 密码盐
     */
    private String salt;

    /**
     * 默认角色身份名称
     */
    private String defaultRoleAccount;
}
