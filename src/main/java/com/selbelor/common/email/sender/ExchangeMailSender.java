package com.selbelor.common.email.sender;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.exception.ELSBootException;

import java.io.File;
import java.util.Map;
import java.util.function.BiFunction;

import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.core.enumeration.property.BodyType;
import microsoft.exchange.webservices.data.core.service.item.EmailMessage;
import microsoft.exchange.webservices.data.property.complex.FileAttachment;
import microsoft.exchange.webservices.data.property.complex.MessageBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 经 Exchange Web Services 发送（exchange 配置）。增强器拿到的是已填好内容的 EmailMessage。
 */
public class ExchangeMailSender implements ElsMailSender<EmailMessage> {

    private static final Logger log = LoggerFactory.getLogger(ExchangeMailSender.class);

    private final ExchangeService service;

    public ExchangeMailSender(ExchangeService service) {
        this.service = service;
    }

    /**
     * The check runs outside the try, so a config missing recipients, subject, content or sender
     * credentials throws here instead of returning false.
     */
    @Override
    public boolean sendEmail(ElsEmailConfigDTO config, BiFunction<ElsEmailConfigDTO, EmailMessage, EmailMessage> messageEnhancer) {
        checkBeforeSend(config);
        boolean result = true;
        String msg = null;
        try {
            send(config, messageEnhancer);
        } catch (Exception e) {
            log.error("ExchangeMailSender==>发送邮件失败:{}", e.getMessage());
            result = false;
            msg = e.getMessage();
        }
        persistAfterSend(config, result, msg);
        return result;
    }

    /**
     * send wraps every failure as ELSBootException, so this RuntimeException catch covers all of
     * them and the finally records the outcome before rethrowing.
     */
    @Override
    public void sendEmailWithThrowException(ElsEmailConfigDTO config, BiFunction<ElsEmailConfigDTO, EmailMessage, EmailMessage> messageEnhancer) {
        checkBeforeSend(config);
        boolean result = true;
        String msg = null;
        try {
            send(config, messageEnhancer);
        } catch (RuntimeException e) {
            result = false;
            msg = e.getMessage();
            throw e;
        } finally {
            persistAfterSend(config, result, msg);
        }
    }

    private void send(ElsEmailConfigDTO config, BiFunction<ElsEmailConfigDTO, EmailMessage, EmailMessage> messageEnhancer) {
        try {
            EmailMessage message = new EmailMessage(service);
            message.setSubject(config.getSubject());
            // The body is always HTML, as in the JavaMail sender's setText(content, true).
            message.setBody(new MessageBody(BodyType.HTML, config.getContent()));
            // getTo() is non-empty here because checkBeforeSend rejected an empty array.
            for (String to : config.getTo()) {
                message.getToRecipients().add(to);
            }
            if (config.isNeedCc() && StrUtil.isNotEmpty(config.getEmailCc())) {
                // Each comma-separated part becomes one Cc recipient as written, including any
                // surrounding spaces.
                for (String cc : config.getEmailCc().split(",")) {
                    message.getCcRecipients().add(cc);
                }
            }
            if (ArrayUtil.isNotEmpty(config.getBcc())) {
                for (String bcc : config.getBcc()) {
                    message.getBccRecipients().add(bcc);
                }
            }
            if (ArrayUtil.isNotEmpty(config.getAttachmentFiles())) {
                for (File file : config.getAttachmentFiles()) {
                    message.getAttachments().addFileAttachment(file.getName(), file.getAbsolutePath());
                }
            }
            if (CollUtil.isNotEmpty(config.getInlineMap())) {
                for (Map.Entry<String, File> entry : config.getInlineMap().entrySet()) {
                    // Inline images are attachments flagged inline; the map key becomes the
                    // content id that the HTML body references as "cid:key".
                    FileAttachment attachment = message.getAttachments().addFileAttachment(entry.getValue().getName(), entry.getValue().getAbsolutePath());
                    attachment.setIsInline(true);
                    attachment.setContentId(entry.getKey());
                }
            }
            if (null != messageEnhancer) {
                // Unlike the JavaMail sender, the message the enhancer returns is the one sent, so
                // returning null makes the send fail, and that failure is wrapped below.
                message = messageEnhancer.apply(config, message);
            }
            message.send();
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage());
        }
    }
}
