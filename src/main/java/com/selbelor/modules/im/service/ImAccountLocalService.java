/*
 * Declares account lookups for the chat module: sub-accounts by id, by keyword or by
 * "tenant_subaccount" strings, and user ids grouped or flattened by tenant account.
 */
package com.selbelor.modules.im.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.system.entity.ElsSubAccount;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ImAccountLocalService {
    ElsSubAccount getAccountInfoById(String userId);

    ElsSubAccountDTO getAccountInfoDtoById(String userId);

    List<ElsSubAccountDTO> getUsersByUserIdList(List<String> userIds);

    Map<String, List<String>> loadElsAccountIdToMap(List<String> elsAccountList);

    /**
     * In the implementation the first argument is matched against the tenant account and the
     * second against the user id, whatever the parameter names here suggest.
     */
    boolean checkIfSameElsAccountByUserId(String userId, String userId1);

    /**
     * 根据租户标识查询用户Id
     *
     * @param groupUserIdList
     * @return
     */
    List<String> loadElsAccountId(List<String> groupUserIdList);

    /**
     * 根据租户标识查询其启用的账户列表
     *
     * @param elsAccount
     * @return
     */
    List<ElsSubAccount> listSubAccountList(String elsAccount);

    /**
     * 关键字查询用户信息
     *
     * @param key
     * @return
     */
    List<ElsSubAccountDTO> getUserByKeyWord(String key);

    List<ElsSubAccountDTO> listAccountByAccountAndSubAccount(Set<String> accountStr);
}
