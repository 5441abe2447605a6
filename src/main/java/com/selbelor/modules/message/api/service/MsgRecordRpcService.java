package com.selbelor.modules.message.api.service;

import com.selbelor.modules.message.api.dto.MsgRecordDTO;

import java.util.List;

/**
 * Remote lookup of message records, filtered by the given account and read-type lists plus user
 * and sub-account.
 */
public interface MsgRecordRpcService {

    /**
     * 获取消息记录
     *
     * @param elsAccounts
     * @param readTypes
     * @param userId
     * @param subAccount
     */
    List<MsgRecordDTO> getBySubAccount(List<String> elsAccounts, List<String> readTypes, String userId, String subAccount);
}
