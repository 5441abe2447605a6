/*
 * Sends email through Exchange Web Services and serves only the exchange protocol. doSendEmailEp
 * builds deduplicated To, CC and BCC sets without the sender. It creates an ExchangeService from
 * the DTO's version, credentials and host, attaches files as open streams, appends download links
 * to the body, and sends. Any failure comes back as an ELSBootException. doSendEmail turns that
 * exception into a failed result object, and the attachment streams are closed in a finally block
 * after every attempt.
 */
package com.selbelor.modules.email.core.sender;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.email.api.dto.EmailConfigDTO;
import com.selbelor.modules.email.api.dto.EmailSendResultDto;
import com.selbelor.modules.email.core.SrmEmailProtocol;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.core.enumeration.misc.ExchangeVersion;
import microsoft.exchange.webservices.data.core.service.item.EmailMessage;
import microsoft.exchange.webservices.data.credential.ExchangeCredentials;
import microsoft.exchange.webservices.data.credential.WebCredentials;
import microsoft.exchange.webservices.data.property.complex.MessageBody;

import org.springframework.stereotype.Service;

@Slf4j
@Service("ewsEmailSender")
public class EwsEmailSender extends AbstractSrmEmailSender{

    /**
     * Catches every exception from doSendEmailEp, so callers get a result with true, or false plus
     * the exception message, instead of an exception.
     */
    @Override
    protected EmailSendResultDto doSendEmail(EmailConfigDTO emailConfigDTO) {
        //初始化结果
        EmailSendResultDto sendResultDto = new EmailSendResultDto();
        try {
            doSendEmailEp(emailConfigDTO);
            sendResultDto.setResult(true);
        } catch (Exception e) {
            sendResultDto.setResult(false);
            sendResultDto.setMsg(e.getMessage());
        }
        return sendResultDto;
    }

    /**
     * A new service is built for each message and is not cached.
     */
    private ExchangeService buildExChangeService(EmailConfigDTO emailConfigDTO){
        ExchangeVersion exchangeVersion = ExchangeVersion.Exchange2010;
        if(null != emailConfigDTO.getExchangeVersion()){
            // valueOf needs the exact enum constant name. Any other value throws an exception
            // outside the try below, which the caller's catch wraps.
            exchangeVersion = ExchangeVersion.valueOf(emailConfigDTO.getExchangeVersion());
        }
        try{
            final ExchangeService exchangeService = new ExchangeService(exchangeVersion);
            //设置邮箱账号密码
            final ExchangeCredentials exchangeCredentials =
                    new WebCredentials(emailConfigDTO.getEmailUsername(),
                            emailConfigDTO.getEmailPassword(),
                            CharSequenceUtil.isEmpty(emailConfigDTO.getEmailDomain()) ? "" : emailConfigDTO.getEmailDomain());
            exchangeService.setCredentials(exchangeCredentials);
            // The endpoint is always https on the configured host with the fixed path
            // /ews/Exchange.asmx.
            exchangeService.setUrl(new URI("https://" + emailConfigDTO.getEmailHost() + "/ews/Exchange.asmx"));
            return exchangeService;
        }catch (Exception e){
            throw new ELSBootException(e.getMessage());
        }
    }

    @Override
    protected void doSendEmailEp(EmailConfigDTO emailConfigDTO) {
        List<FileInputStream> attachmentStreams = Lists.newArrayList();
        try{
            //去重to收件人,并且移除发件人
            Set<String> to=new HashSet<>();
            if(null!=emailConfigDTO.getEmailTo()) {
                to = Sets.newHashSet(emailConfigDTO.getEmailTo());
                // Removal uses exact, case-sensitive string equality with the username, so the
                // sender is dropped only when it matches character for character.
                to.remove(emailConfigDTO.getEmailUsername());
                log.warn("发送邮件移除了和自己相同的收件人");
            }

            //去重bcc收件人,并且移除发件人
            Set<String> bcc = new HashSet<>();
            if (null != emailConfigDTO.getEmailBcc()) {
                bcc = Sets.newHashSet(emailConfigDTO.getEmailBcc());
                bcc.remove(emailConfigDTO.getEmailUsername());
                log.warn("发送邮件移除了和自己相同的BCC");
            }

            //去重cc收件人,并且移除发件人
            Set<String> cc = new HashSet<>();
            if(CharSequenceUtil.isNotEmpty(emailConfigDTO.getEmailCc())) {
                // CC arrives as one comma-separated string. It is split without trimming, so
                // "a,b,a" becomes {a, b}, but "a, b" keeps the entry " b" with its leading space.
                cc = Sets.newHashSet(emailConfigDTO.getEmailCc().split(","));
                cc.remove(emailConfigDTO.getEmailUsername());
                log.warn("发送邮件移除了和自己相同的CC");
            }

            EmailMessage emailMessage = new EmailMessage(buildExChangeService(emailConfigDTO));
            //设置邮件标题
            emailMessage.setSubject(emailConfigDTO.getEmailSubject());

            //设置收件人
            for (String t : to) {
                emailMessage.getToRecipients().add(t);
            }
            for(String recipient : cc){
                emailMessage.getCcRecipients().add(recipient);
            }
            for (String recipient : bcc) {
                emailMessage.getBccRecipients().add(recipient);
            }

            //添加附件
            if (null != emailConfigDTO.getAttachmentFiles() && emailConfigDTO.getAttachmentFiles().length > 0) {
                for (File file : emailConfigDTO.getAttachmentFiles()) {
                    // One stream is opened per attached file and closed once the send completes.
                    FileInputStream attachmentStream = new FileInputStream(file);
                    // Each stream goes into the list right after it opens, so the finally block
                    // closes it even if a later attachment or the send fails.
                    attachmentStreams.add(attachmentStream);
                    emailMessage.getAttachments().addFileAttachment(file.getName(), attachmentStream);
                }
            }

            //邮箱正文中添加下载连接
            StringBuilder content = new StringBuilder(emailConfigDTO.getEmailContent());
            // Each map entry is a display name mapped to a URL and becomes an anchor with a
            // download attribute. Links follow the map's iteration order.
            if (CollectionUtil.isNotEmpty(emailConfigDTO.getAttachmentPathList())) {
                content.append("<br/><br/><br/>附件列表:<br/>");
                Set<String> key = emailConfigDTO.getAttachmentPathList().keySet();
                for (String name : key) {
                    content.append("<a href = '").append(emailConfigDTO.getAttachmentPathList().get(name)).append("' download='")
                            .append(name).append("'>").append(name).append("</a><br/>");
                }
            }
            //组装正文
            emailMessage.setBody(MessageBody.getMessageBodyFromText(content.toString()));

            emailMessage.send();
        }catch(Exception e){
            // Only the message of the original exception is kept in the new exception.
            throw new ELSBootException(e.getMessage());
        }finally{
            for (FileInputStream attachmentStream : attachmentStreams) {
                try {
                    // A close failure is only logged, so one bad stream does not keep the others
                    // from closing.
                    attachmentStream.close();
                } catch (IOException ex) {
                    log.warn("Failed to close attachment stream", ex);
                }
            }
        }
    }

    @Override
    public List<SrmEmailProtocol> getSupportProtocol() {
        return Lists.newArrayList(SrmEmailProtocol.exchange);
    }

    @Override
    public int order() {
        return 13;
    }
}
