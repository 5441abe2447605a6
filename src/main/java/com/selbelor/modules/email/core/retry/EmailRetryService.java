/*
 * Contract for sending an email again from its stored send-log record.
 */
package com.selbelor.modules.email.core.retry;

import com.selbelor.modules.email.api.dto.EmailSendLogDTO;

/**
 * 邮件消息重试
 */
public interface EmailRetryService {

    void retrySendEmail(EmailSendLogDTO sendLogDto);

}
