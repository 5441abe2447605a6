package com.selbelor.rpc.service.impl;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.api.dto.ElsEmailSendLogDto;
import com.selbelor.api.dto.EmailSendRebuildDto;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.rpc.service.EmailRpcPersistence;

import org.springframework.stereotype.Service;

/**
 *
 * 邮件发送实现
 *
 * @Title: EmailPersistenceImpl
 * @Package com.selbelor.rpc.service.impl
 *
 */
@Service("emailPersistenceImpl")
public class EmailPersistenceImpl implements EmailRpcPersistence {
    @Override
    public void logger(ElsEmailConfigDTO elsEmailConfigDTO, boolean success, String error) {
        // Failing here means a caller that logs after sending gets an exception even after a
        // successful send.
        throw new ELSBootException("无需实现");
    }

    @Override
    public EmailSendRebuildDto rebuildToSend(ElsEmailConfigDTO elsEmailConfigDTO, ElsEmailSendLogDto lastLog) {
        throw new ELSBootException("无需实现");
    }
}
