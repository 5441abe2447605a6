package com.selbelor.modules.system.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 系统邮箱配置（spring.mail.*）：发送验证码等系统邮件的账号
 */
@Data
@ConfigurationProperties(prefix = "spring.mail")
public class EmailProperties {

    /**
     * 邮件服务器
     */
    private String host;

    /**
     * 端口
     */
    private Integer port;

    /**
     * 邮箱账号
     */
    private String username;

    /**
     * 邮箱密码
     */
    private String password;

    /**
     * 协议类型：smtp、imap、pop3，加 s 后缀表示走 SSL
     */
    private String type;

    /**
     * JavaMail 协议
     */
    private String protocol;

    /**
     * 发信端口
     */
    private Integer emailPort;
}
