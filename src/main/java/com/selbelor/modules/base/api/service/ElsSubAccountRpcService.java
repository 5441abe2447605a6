/*
 * Declares an RPC contract that looks up a sub-account DTO, either by sub-account alone or
 * together with an ELS account.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.ElsSubAccountDTO;

/**
 * 子账号rpc接口
 */
public interface ElsSubAccountRpcService {

    ElsSubAccountDTO getUserBySubAccount(String subAccount);

    ElsSubAccountDTO getAccount(String elsAccount,String subAccount);


}
