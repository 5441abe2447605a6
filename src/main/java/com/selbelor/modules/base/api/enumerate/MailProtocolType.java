/*
 * Maps a configured mail protocol name onto one of four protocols and builds JavaMail session
 * properties for a mail account config. buildMailProtocolType reads the protocol from the
 * configured type string. buildDefaultProperties does not use the enum constants except smtp as a
 * fallback: it keys every property on the config's own protocol string. A caller therefore decides
 * SSL separately and passes it in as a flag.
 */
package com.selbelor.modules.base.api.enumerate;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.api.dto.ElsEmailConfigDTO;

import java.util.Properties;

/**
 * 邮件协议类型（字典 MailProtocolType）。
 * <p>
 * 配置里的 type 取值为协议名，加 "s" 后缀表示走 SSL，例如 smtp / smtps、imap / imaps、pop3 / pop3s；
 * exchange 表示经 EWS 发送。
 */
public enum MailProtocolType {

    smtp("smtp"),

    imap("imap"),

    pop3("pop3"),

    exchange("exchange");

    private final String type;

    MailProtocolType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * 按配置的 type 找协议，带 "s" 后缀的 SSL 写法归到同一协议，大小写不敏感。
     *
     * @param type 配置里的协议类型，如 smtp、smtps、exchange
     * @return 对应的协议；为空或不认识时返回 null
     */
    public static MailProtocolType buildMailProtocolType(String type) {
        if (CharSequenceUtil.isBlank(type)) {
            return null;
        }
        // The input is trimmed and lower-cased before matching, so " SMTPS " becomes "smtps" and
        // resolves to smtp.
        String value = type.trim().toLowerCase();
        for (MailProtocolType protocolType : values()) {
            if (protocolType.type.equals(value)) {
                return protocolType;
            }
            // Only exchange is excluded from the "s" suffix rule, so "exchanges" falls through and
            // returns null, while "pop3s" returns pop3.
            if (protocolType != exchange && (protocolType.type + "s").equals(value)) {
                return protocolType;
            }
        }
        return null;
    }

    /**
     * 生成 JavaMail 的默认参数。属性名按配置的 protocol（为空时按 smtp）拼出，
     * 如 mail.smtp.auth、mail.imap.ssl.enable。
     *
     * @param config     邮箱配置
     * @param ssl        是否启用 SSL
     * @param properties 在其上追加的参数，为 null 时新建
     * @return 参数集合
     */
    public static Properties buildDefaultProperties(ElsEmailConfigDTO config, boolean ssl, Properties properties) {
        Properties props = null == properties ? new Properties() : properties;
        // The prefix uses the raw config value, not the resolved enum, so a config protocol of
        // "smtps" gives keys such as "mail.smtps.host"; only an empty protocol falls back to
        // "smtp".
        String protocol = CharSequenceUtil.isEmpty(config.getProtocol()) ? smtp.type : config.getProtocol();
        String prefix = "mail." + protocol + ".";
        props.put("mail.transport.protocol", protocol);
        props.put(prefix + "host", config.getEmailHost());
        // Without a configured port, no port key is written, and JavaMail then uses the protocol's
        // default port.
        if (null != config.getEmailPort()) {
            props.put(prefix + "port", String.valueOf(config.getEmailPort()));
        }
        props.put(prefix + "auth", "true");
        // JavaMail reads these timeouts in milliseconds: 10 s to connect, and 30 s for each read
        // and each write.
        props.put(prefix + "connectiontimeout", "10000");
        props.put(prefix + "timeout", "30000");
        props.put(prefix + "writetimeout", "30000");
        // The two branches exclude each other: SSL mode sets implicit-TLS socket keys with no
        // fallback to plain sockets, and otherwise STARTTLS is enabled on a plain connection.
        if (ssl) {
            props.put(prefix + "ssl.enable", "true");
            props.put(prefix + "ssl.checkserveridentity", "true");
            props.put(prefix + "socketFactory.class", "javax.net.ssl.SSLSocketFactory");
            props.put(prefix + "socketFactory.fallback", "false");
            if (null != config.getEmailPort()) {
                props.put(prefix + "socketFactory.port", String.valueOf(config.getEmailPort()));
            }
        } else {
            props.put(prefix + "starttls.enable", "true");
        }
        return props;
    }
}
