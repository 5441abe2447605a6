package com.selbelor.modules.message.api.service;

import com.selbelor.api.dto.ElsEmailSendLogDto;

/**
 * @Description: 重试发送邮件服务rpc接口
 */
public interface EmailRetryRpcService {

    /**
     * 重试邮件发送
     * @param elsEmailSendLogDto
     */
    void retrySendEmail(ElsEmailSendLogDto elsEmailSendLogDto);
}
