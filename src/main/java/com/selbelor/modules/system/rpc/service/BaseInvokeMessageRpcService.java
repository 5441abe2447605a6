/*
 * RPC contract for resending an email described by a stored send-log record.
 */
package com.selbelor.modules.system.rpc.service;

import com.selbelor.api.dto.ElsEmailSendLogDto;

public interface BaseInvokeMessageRpcService {

    /**
     * 重试发送邮件
     *
     * @param elsEmailSendLogDto
     */
    void retrySendEmail(ElsEmailSendLogDto elsEmailSendLogDto);

}
