/*
 * Bean "emailRetryRpcServiceImpl" implements EmailRetryRpcService by handing the email send log
 * record, unchanged, to MsgService.retrySendEmail.
 */
package com.selbelor.modules.message.api.service.impl;

import com.selbelor.api.dto.ElsEmailSendLogDto;
import com.selbelor.modules.message.api.service.EmailRetryRpcService;
import com.selbelor.modules.message.service.MsgService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("emailRetryRpcServiceImpl")
public class EmailRetryBeanServiceImpl implements EmailRetryRpcService {

    @Autowired
    private MsgService msgService;

    @Override
    public void retrySendEmail(ElsEmailSendLogDto sendLogDto) {
        msgService.retrySendEmail(sendLogDto);
    }

}
