/*
 * Builds mail senders from an ElsEmailConfigDTO and offers two one-call send helpers. The helpers
 * write the message fields into the DTO and call buildElsMailSender. That method checks the
 * protocol, then either returns a cached sender or builds a JavaMail-based sender through
 * buildJavaMailSender and caches it in EmailSenderCacheExtendManager. A separate path builds an
 * EWS ExchangeService from the same DTO. Optional BiConsumer enhancers receive the built sender
 * object last, and their presence disables caching.
 */
package com.selbelor.modules.email;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.enumerate.MailProtocolType;
import com.selbelor.modules.email.sender.CommonMailExtendSender;
import com.selbelor.modules.email.sender.ElsMailExtendSender;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.function.BiConsumer;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;

import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.core.enumeration.misc.ExchangeVersion;
import microsoft.exchange.webservices.data.credential.ExchangeCredentials;
import microsoft.exchange.webservices.data.credential.WebCredentials;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.mail.MailProperties;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.JavaMailSenderImpl;

/**
 * 邮箱发送扩展Builder
 */
public class ElsEmailExtendBuilder {
    private static final Logger log = LoggerFactory.getLogger(ElsEmailExtendBuilder.class);

    /**
     * The caller's DTO is modified in place and gets a single recipient. The current account is
     * filled from the logged-in user only when the DTO has none. The result is whatever the
     * sender's sendEmail reports.
     */
    public static boolean sendEmail(ElsEmailConfigDTO config, String to, String subject, String content, String cc, boolean needCc) {
        config.setContent(content);
        config.setEmailCc(cc);
        config.setNeedCc(needCc);
        config.setSubject(subject);
        config.setTo(new String[]{to});
        final LoginUser loginUser = SysUtil.getLoginUser();
        if(null != loginUser && CharSequenceUtil.isEmpty(config.getCurrentElsAccount())) {
            config.setCurrentElsAccount(loginUser.getElsAccount());
        }
        ElsMailExtendSender mailSender = ElsEmailExtendBuilder.buildElsMailSender(config, null, null);
        return mailSender.sendEmail(config, null);
    }


    /**
     * 发送邮件，失败时抛出异常
     */
    public static void sendEmailWithEp(ElsEmailConfigDTO config, String to, String subject, String content, String cc, boolean needCc){
        // Same preparation as sendEmail; only the final call differs, so failures surface as
        // exceptions instead of a boolean.
        config.setContent(content);
        config.setEmailCc(cc);
        config.setNeedCc(needCc);
        config.setSubject(subject);
        config.setTo(new String[]{to});
        final LoginUser loginUser = SysUtil.getLoginUser();
        if(null != loginUser && CharSequenceUtil.isEmpty(config.getCurrentElsAccount())) {
            config.setCurrentElsAccount(loginUser.getElsAccount());
        }
        ElsMailExtendSender mailSender = ElsEmailExtendBuilder.buildElsMailSender(config, null, null);
        mailSender.sendEmailWithThrowException(config, null);
    }


    /**
     * 构造ElsMailSender-动态(配置化或硬编码构建)
     *
     * @param emailConfigDTO 邮箱配置信息
     * @param props          传入的配置信息
     * @param emailSenderEnhanceBuilder 邮箱配置信息增强构造器
     */
    public static ElsMailExtendSender buildElsMailSender(ElsEmailConfigDTO emailConfigDTO, Properties props, BiConsumer<ElsEmailConfigDTO, Object> emailSenderEnhanceBuilder) {
        // The DTO's type string is mapped to a protocol enum; unknown types yield null and are
        // rejected here before any building.
        final MailProtocolType protocolType = MailProtocolType.buildMailProtocolType(emailConfigDTO.getType());
        if (null == protocolType) {
            throw new ELSBootException(I18nUtil.translate("","不支持${0}邮箱协议配置", new String[]{emailConfigDTO.getType()}));
        }
        Map<String, String> prop = new HashMap<>();
        if (StringUtils.isNotBlank(emailConfigDTO.getProps())) {
            // The optional JSON object in props is flattened to a string map, each value via
            // getString; these entries later override the default JavaMail properties.
            final JSONObject map = JSON.parseObject(emailConfigDTO.getProps(), JSONObject.class);
            prop = new HashMap<>();
            for (String k : map.keySet()) {
                prop.put(k, map.getString(k));
            }
        }
        // 判断对应的发送方式如果是已经存在的就从缓存中获取
        if (CharSequenceUtil.isNotEmpty(emailConfigDTO.getElsAccount()) && null == emailSenderEnhanceBuilder) {
            // The key combines account, host, username and protocol type, e.g.
            // "acc1_smtp.host.example_alice_smtp", so changing any of them yields a new sender
            // instead of a stale cached one.
            String key = emailConfigDTO.getElsAccount() + "_" + emailConfigDTO.getEmailHost() + "_" + emailConfigDTO.getEmailUsername() + "_" + protocolType.getType();
            ElsMailExtendSender sender = EmailSenderCacheExtendManager.get(key);
            if (null != sender) {
                return sender;
            }
        }
        // pop3, imap and smtp all share the JavaMail-based sender; any other enum value falls to
        // the default branch and is rejected.
        switch (protocolType) {
            case pop3:
            case imap:
            case smtp:
                ElsMailExtendSender sender = new CommonMailExtendSender(buildJavaMailSender(emailConfigDTO, prop, emailSenderEnhanceBuilder));
                // 判断对应的发送方式如果是非动态配置的则缓存
                if (CharSequenceUtil.isNotEmpty(emailConfigDTO.getElsAccount()) && null == emailSenderEnhanceBuilder) {
                    // Senders built with an enhancer are never cached, because the enhancer may
                    // have changed them in ways the key does not capture.
                    String key = emailConfigDTO.getElsAccount() + "_" + emailConfigDTO.getEmailHost() + "_" + emailConfigDTO.getEmailUsername() + "_" + protocolType.getType();
                    EmailSenderCacheExtendManager.put(key, sender);
                }
                return sender;
            default:
                throw new ELSBootException(I18nUtil.translate("","不支持${0}邮箱协议配置", new String[]{emailConfigDTO.getType()}));
        }
    }

    /**
     * Convenience overload that builds without an enhancer.
     */
    public static JavaMailSender buildJavaMailSender(ElsEmailConfigDTO emailConfigDTO, Map<String, String> prop) {
        return buildJavaMailSender(emailConfigDTO, prop, null);
    }

    /**
     * 构造javaMailSender-动态(配置化或硬编码构建)
     *
     * @param emailConfigDTO 邮箱配置信息
     * @param prop           传入的配置信息
     * @param emailSenderEnhanceBuilder 邮箱配置信息增强构造器
     */
    public static JavaMailSender buildJavaMailSender(ElsEmailConfigDTO emailConfigDTO, Map<String, String> prop, BiConsumer<ElsEmailConfigDTO, Object> emailSenderEnhanceBuilder) {
        // The flag passed is true when the type equals the protocol plus "s", e.g. type "smtps"
        // with protocol "smtp". Entries from prop are then copied over and replace defaults with
        // the same key.
        Properties defaultProperties = MailProtocolType.buildDefaultProperties(emailConfigDTO, (emailConfigDTO.getType().equals(emailConfigDTO.getProtocol() + "s")), null);
        for (String key : prop.keySet()) {
            defaultProperties.put(key, prop.get(key));
        }
        // Validation runs after the defaults are built, so the username, password and host used
        // below are guaranteed non-empty.
        configCheck(emailConfigDTO);
        JavaMailSenderImpl javaMailSender = new JavaMailSenderImpl();
        // 邮箱协议
        javaMailSender.setProtocol(CharSequenceUtil.isEmpty(emailConfigDTO.getProtocol()) ? "smtp" : emailConfigDTO.getProtocol());
        // 设置服务器
        javaMailSender.setHost(emailConfigDTO.getEmailHost());
        // 登录邮箱
        javaMailSender.setUsername(emailConfigDTO.getEmailUsername());
        // 密码
        javaMailSender.setPassword(emailConfigDTO.getEmailPassword());
        //设置端口号，未配置时默认25
        javaMailSender.setPort(null == emailConfigDTO.getEmailPort() ? 25 : emailConfigDTO.getEmailPort());
        //设置编码类型
        javaMailSender.setDefaultEncoding("UTF-8");
        /**获取用户名称**/
        String userName =emailConfigDTO.getEmailUsername();
        // Usernames on this one domain are shortened to their local part, e.g.
        // "alice@mail-domain.example" becomes "alice". The shortened name replaces the one set
        // above and is also what the Authenticator sends.
        if (userName.contains("@mail-domain.example")) {
            userName = userName.substring( 0, userName.indexOf("@"));
        }
        final String finalUserName = userName;
        javaMailSender.setUsername(finalUserName);
        log.info("finalUserName:"+finalUserName);
        //创建session
        Session session = Session.getInstance(
                // 邮件服务器设置到javaMailSender里
                defaultProperties, new Authenticator() {
                    protected PasswordAuthentication getPasswordAuthentication()
                    {
                        return new PasswordAuthentication(finalUserName,emailConfigDTO.getEmailPassword());}});
        session.setDebug(true);
        javaMailSender.setJavaMailProperties(defaultProperties);
        javaMailSender.setSession(session);
        // The enhancer runs last, receiving the JavaMailSenderImpl as Object, so it can override
        // any setting made above.
        if(null != emailSenderEnhanceBuilder) {
            emailSenderEnhanceBuilder.accept(emailConfigDTO, javaMailSender);
        }
        return javaMailSender;
    }

    /**
     * Convenience overload without an enhancer; prop is not read on this path.
     */
    public static ExchangeService buildExchangeServiceSender(ElsEmailConfigDTO emailConfigDTO, Map<String, String> prop) {
        return buildExchangeServiceSender(emailConfigDTO, prop, null);
    }

    public static ExchangeService buildExchangeServiceSender(ElsEmailConfigDTO emailConfigDTO, Map<String, String> prop, BiConsumer<ElsEmailConfigDTO, Object> emailSenderEnhanceBuilder) {
        configCheck(emailConfigDTO);
        // Exchange2010 is the default. A configured version is mapped by enum name, so it must
        // match an ExchangeVersion constant, otherwise valueOf throws outside the try block below.
        ExchangeVersion exchangeVersion = ExchangeVersion.Exchange2010;
        if (null != emailConfigDTO.getExchangeVersion()) {
            exchangeVersion = ExchangeVersion.valueOf(emailConfigDTO.getExchangeVersion().name());
        }
        try {
            ExchangeService exchangeService = new ExchangeService(exchangeVersion);
            ExchangeCredentials exchangeCredentials = new WebCredentials(emailConfigDTO.getEmailUsername(), emailConfigDTO.getEmailPassword(), CharSequenceUtil.isEmpty(emailConfigDTO.getDomain()) ? "" : emailConfigDTO.getDomain());
            exchangeService.setCredentials(exchangeCredentials);
            // 邮箱地址
            exchangeService.setUrl(new URI("https://" + emailConfigDTO.getEmailHost() + "/ews/Exchange.asmx"));
            if(null != emailSenderEnhanceBuilder) {
                emailSenderEnhanceBuilder.accept(emailConfigDTO, exchangeService);
            }
            return exchangeService;
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage());
        }
    }

    /**
     * Rejects a null config and an empty username, password, host or type, each with its own
     * message, checked in that order.
     */
    private static void configCheck(ElsEmailConfigDTO emailConfigDTO) {
        if (null == emailConfigDTO) {
            throw new ELSBootException(I18nUtil.translate("","邮件发送配置不能为空))"));
        }
        if (StringUtils.isEmpty(emailConfigDTO.getEmailUsername()) || StringUtils.isEmpty(emailConfigDTO.getEmailPassword())) {
            throw new ELSBootException(I18nUtil.translate("","邮件发送者信息不能为空))"));
        }
        if (StringUtils.isEmpty(emailConfigDTO.getEmailHost())) {
            throw new ELSBootException(I18nUtil.translate("","邮件发送host不能为空))"));
        }
        if (StringUtils.isEmpty(emailConfigDTO.getType())) {
            throw new ELSBootException(I18nUtil.translate("","邮件发送协议type不能为空))"));
        }
    }


    /**
     * Copies Spring Boot MailProperties onto a sender. Port and encoding are set only when
     * present, and JavaMail properties only when the map is non-empty, so existing sender values
     * survive otherwise.
     */
    private static void applyProperties(MailProperties properties, JavaMailSenderImpl sender) {
        sender.setHost(properties.getHost());
        if (properties.getPort() != null) {
            sender.setPort(properties.getPort());
        }
        sender.setUsername(properties.getUsername());
        sender.setPassword(properties.getPassword());
        if (properties.getDefaultEncoding() != null) {
            sender.setDefaultEncoding(properties.getDefaultEncoding().name());
        }
        if (!properties.getProperties().isEmpty()) {
            sender.setJavaMailProperties(asProperties(properties.getProperties()));
        }
    }

    /**
     * Copies a string map into a new Properties instance.
     */
    private static Properties asProperties(Map<String, String> source) {
        Properties properties = new Properties();
        properties.putAll(source);
        return properties;
    }


    public static void main(String[] args) {
        buildElsMailSender(null, null, null);
    }
}
