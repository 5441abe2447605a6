/*
 * Declares email calls for the message module: fetching an account's email configurations and
 * sending mail with a given extended configuration.
 */
package com.selbelor.modules.message.rpc.service;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.modules.extend.api.base.dto.ElsEmailConfigExtendDTO;

import java.util.List;

public interface MessageInvokeBaseService {
    List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount);

    /**
     * 按给定的邮箱配置发送邮件（Raffles 邮箱）
     */
    void sendRafflesMail(ElsEmailConfigExtendDTO emailConfigDTO) throws Exception;
}
