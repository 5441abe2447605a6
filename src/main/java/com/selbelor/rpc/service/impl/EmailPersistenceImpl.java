package com.selbelor.rpc.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.api.dto.ElsEmailSendLogDto;
import com.selbelor.api.dto.EmailSendRebuildDto;
import com.selbelor.modules.system.service.ElsEmailSendLogService;
import com.selbelor.rpc.service.EmailRpcPersistence;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 *
 * 邮件发送实现：发送记录写入邮件发送日志（els_email_send_log），重发时按上次日志重建发送内容
 *
 * @Title: EmailPersistenceImpl
 * @Package com.selbelor.rpc.service.impl
 *
 */
@Service("emailPersistenceImpl")
public class EmailPersistenceImpl implements EmailRpcPersistence {

    @Lazy
    @Resource
    private ElsEmailSendLogService elsEmailSendLogService;

    @Override
    public void logger(ElsEmailConfigDTO elsEmailConfigDTO, boolean success, String error) {
        // A mail with a sendLogId updates that record and counts one more retry; any other mail
        // gets a new record.
        elsEmailSendLogService.saveOrUpdate(elsEmailConfigDTO, success, error);
    }

    @Override
    public EmailSendRebuildDto rebuildToSend(ElsEmailConfigDTO elsEmailConfigDTO, ElsEmailSendLogDto lastLog) {
        // The message of the last log goes with the mail, so that its record keeps it for a resend;
        // a resend of a recorded mail takes that record's id and attachments. The mail is always
        // sent by the caller (flag false).
        elsEmailConfigDTO.setMsgVO(lastLog.getMsgItemConfigContent());
        if (CharSequenceUtil.isNotEmpty(lastLog.getSendLogId())) {
            elsEmailConfigDTO.setSendLogId(lastLog.getSendLogId());
        }
        if (lastLog.getAttachmentPathList() != null) {
            elsEmailConfigDTO.setAttachmentPathList(lastLog.getAttachmentPathList());
        }
        if (lastLog.getInlineAttachmentPathMap() != null) {
            elsEmailConfigDTO.setInlineAttachmentPathMap(lastLog.getInlineAttachmentPathMap());
        }
        return new EmailSendRebuildDto(false, elsEmailConfigDTO);
    }
}
