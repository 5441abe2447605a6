package com.selbelor.modules.extend.account.service;

import com.selbelor.modules.extend.account.dto.ElsSubAccountExtendDTO;

import java.util.List;

/**
 * @desc: 子账号增强rpc接口
 */
public interface ElsSubAccountExtendRpcService {

    /**
     * 根据账号获取子用户信息
     */
    ElsSubAccountExtendDTO getUserBySubAccount(String purchaseAccount, String elsAccount);

    /**
     * 查询用户列表信息
     */
    List<ElsSubAccountExtendDTO> getUserList(List<String> tokenList, String elsAccount);

    /**
     * 批量同步用户信息
     */
    void saveOrUpdateUserList(List<ElsSubAccountExtendDTO> insertList, List<ElsSubAccountExtendDTO> updateList, List<ElsSubAccountExtendDTO> deleteList);
}
