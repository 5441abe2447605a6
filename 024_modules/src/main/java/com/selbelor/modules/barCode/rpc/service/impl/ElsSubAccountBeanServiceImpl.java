/*
 * Looks up the user for a sub-account by passing the sub-account string to AccountRpcService and
 * returning its DTO unchanged.
 */
package com.selbelor.modules.barCode.rpc.service.impl;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.barcode.rpc.service.ElsSubAccountApiRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class ElsSubAccountBeanServiceImpl implements ElsSubAccountApiRpcService {
    @Autowired
    @Lazy
    AccountRpcService accountRpcService;
    @Override
    public ElsSubAccountDTO getUserBySubAccount(String subAccount) {
        return accountRpcService.getUserBySubAccount(subAccount);
    }
}
