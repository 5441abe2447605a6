package com.selbelor.common.email.sender;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.exception.ELSBootException;

import java.io.File;
import java.util.Map;
import java.util.function.BiFunction;

import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;

/**
 * 经 JavaMail 发送（smtp / imap / pop3 配置）。增强器拿到的是已填好内容的 MimeMessageHelper。
 */
public class CommonMailSender implements ElsMailSender<MimeMessageHelper> {

    private static final Logger log = LoggerFactory.getLogger(CommonMailSender.class);

    private final JavaMailSender sender;

    public CommonMailSender(JavaMailSender sender) {
        this.sender = sender;
    }

    /**
     * The check runs outside the try, so a config missing recipients, subject, content or sender
     * credentials throws instead of returning false, and no log is written.
     */
    @Override
    public boolean sendEmail(ElsEmailConfigDTO config, BiFunction<ElsEmailConfigDTO, MimeMessageHelper, MimeMessageHelper> messageEnhancer) {
        checkBeforeSend(config);
        boolean result = true;
        String msg = null;
        try {
            send(config, messageEnhancer);
        } catch (Exception e) {
            log.error("CommonMailSender==>发送邮件失败:{}", e.getMessage());
            result = false;
            msg = e.getMessage();
        }
        // Runs for both outcomes; persistAfterSend writes a failure only when the config asks for
        // it.
        persistAfterSend(config, result, msg);
        return result;
    }

    /**
     * send wraps every failure as ELSBootException, a RuntimeException, so this catch sees it, and
     * the finally records the outcome before it leaves.
     */
    @Override
    public void sendEmailWithThrowException(ElsEmailConfigDTO config, BiFunction<ElsEmailConfigDTO, MimeMessageHelper, MimeMessageHelper> messageEnhancer) {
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

    private void send(ElsEmailConfigDTO config, BiFunction<ElsEmailConfigDTO, MimeMessageHelper, MimeMessageHelper> messageEnhancer) {
        MimeMessage message = sender.createMimeMessage();
        try {
            // 附件和内联图片需要 multipart 模式
            MimeMessageHelper helper = new MimeMessageHelper(message, true, "UTF-8");
            // The sender address is the configured account name, never a value from the message
            // content.
            helper.setFrom(config.getEmailUsername());
            helper.setTo(config.getTo());
            helper.setSubject(config.getSubject());
            if (config.isNeedCc() && StrUtil.isNotEmpty(config.getEmailCc())) {
                helper.setCc(config.getEmailCc().split(","));
            }
            if (ArrayUtil.isNotEmpty(config.getBcc())) {
                helper.setBcc(config.getBcc());
            }
            helper.setText(config.getContent(), true);
            if (ArrayUtil.isNotEmpty(config.getAttachmentFiles())) {
                for (File file : config.getAttachmentFiles()) {
                    helper.addAttachment(file.getName(), file);
                }
            }
            if (CollUtil.isNotEmpty(config.getInlineMap())) {
                // key 为正文里 "cid:" 引用的内容 id
                for (Map.Entry<String, File> entry : config.getInlineMap().entrySet()) {
                    helper.addInline(entry.getKey(), entry.getValue());
                }
            }
            // Runs after every field is filled, so the enhancer can change any of them; its return
            // value is discarded, so only changes made to the passed helper reach the message.
            if (null != messageEnhancer) {
                messageEnhancer.apply(config, helper);
            }
            sender.send(message);
        } catch (Exception e) {
            // Checked mail exceptions become the runtime ELSBootException, so callers need no
            // checked-exception handling.
            throw new ELSBootException(e.getMessage());
        }
    }
}
