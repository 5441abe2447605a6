package com.selbelor.common.util;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.email.ElsEmailBuilder;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.enumerate.MailProtocolType;

import java.util.Collections;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.apache.commons.lang3.StringUtils;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;

/**
 * 按给定的邮箱账号直接发送一封纯文本邮件（如 spring.mail.* 配置的系统邮箱），经 JavaMail 发送，
 * 不经企业邮箱配置，也不记发送日志。
 */
public class EmailSendUtil {

    /**
     * Only static helpers; no instances.
     */
    private EmailSendUtil() {
    }

    /**
     * 发送邮件，失败时抛出异常
     *
     * @param to       收件人
     * @param subject  标题
     * @param from     发件人地址，为空时用邮箱账号
     * @param cc       抄送，多个以逗号分隔，可为空
     * @param bcc      密送，多个以逗号分隔，可为空
     * @param content  正文（纯文本）
     * @param username 邮箱账号
     * @param password 邮箱密码
     * @param host     邮件服务器
     * @param type     协议类型：smtp、imap、pop3，加 s 后缀（如 smtps）表示走 SSL
     * @param protocol JavaMail 协议，为空时按 smtp
     * @param port     端口，为空时按 25
     */
    public static void sendMail(String to, String subject, String from, String cc, String bcc, String content,
                                String username, String password, String host, String type, String protocol,
                                String port) {
        // An unknown type (null here) and exchange are both rejected with the type in the message,
        // before any mail server is contacted.
        MailProtocolType protocolType = MailProtocolType.buildMailProtocolType(type);
        if (protocolType == null || protocolType == MailProtocolType.exchange) {
            throw new ELSBootException("不支持" + type + "邮箱协议配置");
        }
        ElsEmailConfigDTO config = new ElsEmailConfigDTO();
        config.setEmailHost(host);
        config.setEmailUsername(username);
        config.setEmailPassword(password);
        // A blank port is left null. Spaces are trimmed first, so " 465 " gives 465. A non-numeric
        // port throws NumberFormatException here, not at send time.
        config.setEmailPort(StringUtils.isBlank(port) ? null : Integer.valueOf(port.trim()));
        config.setType(type);
        config.setProtocol(protocol);
        // No extra mail properties are passed to the builder; only the config fields set above.
        JavaMailSender sender = ElsEmailBuilder.buildJavaMailSender(config, Collections.emptyMap());
        MimeMessage message = sender.createMimeMessage();
        try {
            MimeMessageHelper helper = new MimeMessageHelper(message, false, "UTF-8");
            // A blank sender falls back to the login account.
            helper.setFrom(StringUtils.isBlank(from) ? username : from);
            helper.setTo(to);
            if (StringUtils.isNotBlank(cc)) {
                // Empty pieces are dropped, so "a@x,,b@x" gives two addresses. Spaces around an
                // address are not trimmed.
                helper.setCc(StringUtils.split(cc, ","));
            }
            if (StringUtils.isNotBlank(bcc)) {
                helper.setBcc(StringUtils.split(bcc, ","));
            }
            helper.setSubject(subject);
            helper.setText(content, false);
        } catch (MessagingException e) {
            // Only message building is wrapped. A failure in send() below reaches the caller as
            // Spring's own mail exception.
            throw new ELSBootException(e.getMessage(), e);
        }
        sender.send(message);
    }
}
