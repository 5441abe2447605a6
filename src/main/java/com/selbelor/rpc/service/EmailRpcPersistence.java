package com.selbelor.rpc.service;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.api.dto.ElsEmailSendLogDto;
import com.selbelor.api.dto.EmailSendRebuildDto;

/**
 * 邮件发送的持久化：记录发送日志，重发时按上次日志重建发送内容。
 */
public interface EmailRpcPersistence {

    /**
     * 记录一次发送
     *
     * @param elsEmailConfigDTO 邮件配置（含本次发送内容）
     * @param success           是否发送成功
     * @param error             失败原因
     */
    void logger(ElsEmailConfigDTO elsEmailConfigDTO, boolean success, String error);

    /**
     * 按上次发送日志重建重发内容
     *
     * @param elsEmailConfigDTO 邮件配置
     * @param lastLog           上次发送日志
     * @return 重发内容
     */
    EmailSendRebuildDto rebuildToSend(ElsEmailConfigDTO elsEmailConfigDTO, ElsEmailSendLogDto lastLog);
}
