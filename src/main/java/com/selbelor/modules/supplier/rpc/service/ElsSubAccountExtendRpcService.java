package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.extend.api.account.dto.UserRoleAspectDTO;

import java.util.List;

/**
 * Looks up a user's roles by the pair of ELS account and sub-account.
 */
public interface ElsSubAccountExtendRpcService {


    /**
     * 根据ELS编码 和 账户编码 获取用户角色信息
     * @param elsAccount
     * @param subAccount
     */
    public List<UserRoleAspectDTO> getUserRoleByELSAccountAndSubAccount(String elsAccount,String subAccount);
}
