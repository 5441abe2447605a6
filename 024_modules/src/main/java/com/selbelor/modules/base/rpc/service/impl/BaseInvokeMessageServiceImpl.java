/*
 * Forwards an email resend request to the EmailRetryRpcService bean, passing the send-log record
 * through unchanged.
 */
package com.selbelor.modules.base.rpc.service.impl;

import com.selbelor.api.dto.ElsEmailSendLogDto;
import com.selbelor.modules.message.api.service.EmailRetryRpcService;
import com.selbelor.modules.system.rpc.service.BaseInvokeMessageRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc: 邮件重发服务
 */
@Service
public class BaseInvokeMessageServiceImpl implements BaseInvokeMessageRpcService {

    /**
     * required = false lets the context start without an EmailRetryRpcService bean; the field then
     * stays null, so retrySendEmail depends on one being present.
     */
    @Autowired(required = false)
    private EmailRetryRpcService emailRetryRpcService;

    @Override
    public void retrySendEmail(ElsEmailSendLogDto sendLogDto) {
        emailRetryRpcService.retrySendEmail(sendLogDto);
    }
}
