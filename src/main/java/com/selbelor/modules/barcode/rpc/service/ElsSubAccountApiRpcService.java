/*
 * Declares a lookup of account user details by sub-account name, returned as an ElsSubAccountDTO.
 */
package com.selbelor.modules.barcode.rpc.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

public interface ElsSubAccountApiRpcService {
    /**
     * 根据子账号获取用户信息
     *
     * @param userName
     * @return
     */
    public ElsSubAccountDTO getUserBySubAccount(String userName);
}
