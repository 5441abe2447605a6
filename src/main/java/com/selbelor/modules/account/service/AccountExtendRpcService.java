package com.selbelor.modules.account.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

import java.util.List;

/**
 * 扩展的RPC操作干
 */
public interface AccountExtendRpcService {

    /**
     * 根据账号和名字查询
     * @param name
     * @return
     */
    ElsSubAccountDTO getAccountByName(String elsAccount,String name);
    /**
     * 根据用户id获得所有下属账号
     * @param
     * @return
     */
    List<String> getAccountIdListByLeader(String elsAccount,String leaderId);
    /**
     * 根据账号id串获得账号列表
     * @param accountIdList
     * @return
     */
    List<ElsSubAccountDTO> listByIds(List<String> accountIdList);
    /**
     * 根据根据角色id获得真实姓名串
     * @param roleId
     * @return
     */
    String getRealNameByRole(String roleId);
}
