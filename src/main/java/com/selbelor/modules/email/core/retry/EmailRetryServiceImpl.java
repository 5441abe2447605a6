/*
 * Rebuilds an email's original configuration from the JSON stored on its send-log record and sends
 * the email again at once through SrmEmailBuilder.
 */
package com.selbelor.modules.email.core.retry;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.json.JSONUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.email.api.dto.EmailConfigDTO;
import com.selbelor.modules.email.api.dto.EmailSendLogDTO;
import com.selbelor.modules.email.core.SrmEmailBuilder;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Slf4j
@Service
public class EmailRetryServiceImpl implements EmailRetryService {

    @Override
    public void retrySendEmail(EmailSendLogDTO sendLogDto) {
        // The stored JSON is required because the recipients and attachment paths come only from
        // it; an empty value throws ELSBootException with a translated message.
        String msgConfigContent = sendLogDto.getMsgConfigContent();
        if (CharSequenceUtil.isEmpty(msgConfigContent)) {
            throw new ELSBootException(I18nUtil.translate("邮件发送记录信息有误，无法重试"));
        }

        EmailConfigDTO config = JSONUtil.toBean(msgConfigContent, EmailConfigDTO.class);
        config.setSendLogId(sendLogDto.getId());
        // The tenant account is taken from the current login user only when the stored JSON has
        // none and a user is present.
        LoginUserDTO loginUser = LoginUserContext.getUser();
        if (null != loginUser && CharSequenceUtil.isEmpty(config.getCurrentElsAccount())) {
            config.setCurrentElsAccount(loginUser.getElsAccount());
        }
        // The account, subject, content and cc come from the log record, while the recipients and
        // attachments come from the parsed config; the log DTO itself is passed as the last
        // argument.
        SrmEmailBuilder.sendEmailEpImmediately(
                sendLogDto.getElsAccount(),
                config.getEmailTo(),
                sendLogDto.getEmailSubject(),
                sendLogDto.getEmailContent(),
                sendLogDto.getEmailCc(),
                config.getAttachmentPathList(),
                null,
                sendLogDto
        );
    }
}
