/*
 * Sends mail through Spring's JavaMailSender. It builds one multipart MIME message from the config
 * with recipients, subject, sender, optional CC and BCC, file attachments, inline resources and an
 * HTML body. An optional enhancer then runs, and the message is sent. The throwing variant turns
 * any failure into ELSBootException. doSendEmail wraps that variant, converts the outcome into a
 * SendResult and, on failure, evicts the cached sender for default configurations.
 */
package com.selbelor.modules.email.sender;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.BooleanUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.enumerate.MailProtocolType;
import com.selbelor.modules.email.EmailSenderCacheExtendManager;
import com.google.common.collect.Lists;

import java.io.File;
import java.util.List;
import java.util.function.BiFunction;

import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;

public class CommonMailExtendSender extends AbstractElsMailExtendSender< MimeMessageHelper> {
    private static final Logger log = LoggerFactory.getLogger(CommonMailExtendSender.class);

    /**
     * Supplied through the constructor; creates every MimeMessage and performs the actual send.
     */
    private final JavaMailSender sender;

    @Override
    protected List<MailProtocolType> supportType() {
        return Lists.newArrayList(MailProtocolType.smtp, MailProtocolType.pop3, MailProtocolType.imap);
    }

    public CommonMailExtendSender(JavaMailSender sender) {
        this.sender = sender;
    }

    @Override
    protected SendResult doSendEmail(ElsEmailConfigDTO config, BiFunction<ElsEmailConfigDTO, MimeMessageHelper, MimeMessageHelper> messageEnhancer) {
        SendResult sendResult = new SendResult();
        try {
            // On success only the result flag is set, so the message text passed to after() stays
            // null.
            this.doSendEmailWithThrowException(config, messageEnhancer);
            sendResult.setResult(true);
        } catch (Exception e) {
            sendResult.setResult(false);
            // 如果是默认的邮件配置，发送异常，需要将缓存中的邮件清除缓存,以便重新生成
            if (CharSequenceUtil.isNotEmpty(config.getElsAccount()) && null == messageEnhancer) {
                String key = config.getElsAccount() + "_" + config.getEmailHost() + "_"
                        + config.getEmailUsername() + "_" + config.getType();
                EmailSenderCacheExtendManager.remove(key);
            }
        }
        return sendResult;
    }

    @Override
    protected void doSendEmailWithThrowException(ElsEmailConfigDTO config, BiFunction<ElsEmailConfigDTO, MimeMessageHelper, MimeMessageHelper> messageEnhancer) {
        MimeMessage message = sender.createMimeMessage();
        try {
            // The true flag selects multipart mode, which addAttachment and addInline need.
            MimeMessageHelper helper = new MimeMessageHelper(message, true);
            helper.setTo(config.getTo());
            helper.setSubject(config.getSubject());
            helper.setFrom(config.getEmailUsername());
            log.info("执行重写发送email方法：doSendEmailWithThrowException");
            if (BooleanUtil.isTrue(config.isNeedCc()) && StrUtil.isNotEmpty(config.getEmailCc())) {
                helper.setCc(config.getEmailCc().split(","));
            }
            if (null != config.getBcc()  && config.getBcc().length > 0) {
                helper.setBcc(config.getBcc());
            }
            if (null != config.getAttachmentFiles() && config.getAttachmentFiles().length > 0) {
                for (File file : config.getAttachmentFiles()) {
                    // Each attachment is named after the file's own name on disk.
                    helper.addAttachment(file.getName(), file);
                }
            }
            if (CollUtil.isNotEmpty(config.getInlineMap())) {
                for (String documentId : config.getInlineMap().keySet()) {
                    try {
                        // Each map key becomes the inline part's content ID, which the HTML body
                        // can reference as cid:key. Errors are wrapped here and wrapped again by
                        // the outer catch.
                        helper.addInline(documentId, config.getInlineMap().get(documentId));
                    } catch (Exception e) {
                        throw new ELSBootException(e.getMessage());
                    }

                }
            }

            // 注意这里的true告诉helper调用的setText()方法，指示文本是HTML
            // 使用HTML内容,MIMEMessageHelper.setText()方法有一个布尔参数（html）
            // 将此标志设置为true时，它设置Content-Type为text/html，而不是text/plain，以便邮件客户端使用不同的方式解释邮件
            helper.setText(config.getContent(), true);

            // The enhancer runs after every standard field and the body are set, so it sees the
            // fully built helper.
            if (null != messageEnhancer) {
                helper = messageEnhancer.apply(config, helper);
            }
            // Sends the MimeMessage created at the start, which the helper has been filling in.
            sender.send(message);
        } catch (Exception e) {
            log.error("CommonMailSender==>发送邮件失败:{}", e.getMessage());
            // Every failure during building or sending ends up as an ELSBootException carrying the
            // original message text.
            throw new ELSBootException(e.getMessage());
        }
    }
}
