/*
 * Retries sending an email by passing the send-log DTO unchanged to the EmailRetryRpcService
 * implementation that SrmRpcUtil resolves; nothing is returned.
 */
package com.selbelor.modules.base.rpc.service.impl;

import com.selbelor.api.dto.ElsEmailSendLogDto;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.message.api.service.EmailRetryRpcService;
import com.selbelor.modules.system.rpc.service.BaseInvokeMessageRpcService;

@RpcService
public class BaseInvokeMessageServiceImpl implements BaseInvokeMessageRpcService {

    @Override
    public void retrySendEmail(ElsEmailSendLogDto sendLogDto) {
        SrmRpcUtil.getExecuteServiceImpl(EmailRetryRpcService.class).retrySendEmail(sendLogDto);

    }
}
