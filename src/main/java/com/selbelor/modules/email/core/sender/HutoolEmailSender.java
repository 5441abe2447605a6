/*
 * Sends mail over SMTP through Hutool's MailUtil as one of the AbstractSrmEmailSender
 * implementations. doSendEmail wraps doSendEmailEp and turns any exception into a failed result
 * carrying its message. doSendEmailEp builds a MailAccount from the config's property map and
 * overrides its sender, host, port and credentials. It then appends HTML download links for stored
 * attachments to the body and sends it as HTML along with the attached files.
 */
package com.selbelor.modules.email.core.sender;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.extra.mail.MailUtil;
import cn.hutool.extra.mail.MailAccount;

import com.selbelor.modules.email.api.dto.EmailConfigDTO;
import com.selbelor.modules.email.api.dto.EmailSendResultDto;
import com.selbelor.modules.email.core.SrmEmailBuilder;
import com.selbelor.modules.email.core.SrmEmailProtocol;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

/**
 * 使用hutool工具类发送邮件实现
 */
@Slf4j
@Service("hutoolEmailSender")
public class HutoolEmailSender extends AbstractSrmEmailSender{



    /**
     * The result is set to true before sending and flipped to false if the send throws.
     */
    @Override
    protected EmailSendResultDto doSendEmail(EmailConfigDTO emailConfigDTO) {
        EmailSendResultDto result = new EmailSendResultDto();
        try {
            result.setResult(true);
            doSendEmailEp(emailConfigDTO);
        } catch (Exception e) {
            // Only the exception message is logged, without the stack trace, and the same message
            // is copied into the result for the caller.
            log.error("HutoolEmailSender 发送邮件失败：{}",e.getMessage());
            result.setResult(false);
            result.setMsg(e.getMessage());
        }
        return result;
    }

    /**
     * CC is split on commas and de-duplicated keeping first occurrences, without trimming, so
     * "a@x,a@x, a@x" yields [a@x, " a@x"]; an empty CC or BCC becomes null, and unlike the
     * exchange sender no list removes the sender's own address.
     */
    @Override
    protected void doSendEmailEp(EmailConfigDTO emailConfigDTO) {
        // to
        String[] to = emailConfigDTO.getEmailTo();
        // cc
        List<String> cc = CharSequenceUtil.isEmpty(emailConfigDTO.getEmailCc()) ? null
        // 去重
         :Arrays.stream(emailConfigDTO.getEmailCc().split(",")).distinct().toList();
        // bcc
        List<String> bcc = (null != emailConfigDTO.getEmailBcc() && emailConfigDTO.getEmailBcc().length != 0)
        ? Lists.newArrayList(emailConfigDTO.getEmailBcc()) : null;

        // Properties from emailProps are applied first, then the fields below override the sender,
        // host, port and credentials.
        MailAccount mailAccount = SrmEmailBuilder.buildMailAccountByConfig(emailConfigDTO.getEmailProps());
        // The username serves both as the From address and, below, as the login user.
        mailAccount.setFrom(emailConfigDTO.getEmailUsername());
        mailAccount.setHost(emailConfigDTO.getEmailHost());
        mailAccount.setPass(emailConfigDTO.getEmailPassword());
        // The port is taken from the config as is, with no default applied here.
        mailAccount.setPort(emailConfigDTO.getEmailPort());
        mailAccount.setUser(emailConfigDTO.getEmailUsername());

        //邮箱正文中添加下载连接
        StringBuilder content = new StringBuilder(emailConfigDTO.getEmailContent());
        // Links follow the iteration order of the map's key set, and each anchor points at the
        // stored path under its display name, one per line.
        if(CollectionUtil.isNotEmpty(emailConfigDTO.getAttachmentPathList())) {
            content.append("<br/><br/><br/>附件列表:<br/>");
            Set<String> key = emailConfigDTO.getAttachmentPathList().keySet();
            for (String name : key) {
                content.append("<a href = '").append(emailConfigDTO.getAttachmentPathList().get(name)).append("' download='")
                        .append(name).append("'>").append(name).append("</a><br/>");
            }
        }

        // 发送邮件
        MailUtil.send(mailAccount,
                Lists.newArrayList(to),
                cc,
                bcc,
                emailConfigDTO.getEmailSubject(),
                content.toString(),
                true,
                emailConfigDTO.getAttachmentFiles());
    }

    @Override
    public List<SrmEmailProtocol> getSupportProtocol() {
        // Returns an empty list, so no protocol is declared for this sender.
        return Lists.newArrayList();
    }

    @Override
    public int order() {
        // Order value for this sender; EwsEmailSender returns 13.
        return 10;
    }
}
