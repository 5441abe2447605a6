/*
 * Serves finance confirmation config lookups for ElsConfirmationConfigRpcService by delegating to
 * ElsFinanceConfirmationConfigRpcService. A config can be looked up by its id or as the default
 * for an account.
 */
package com.selbelor.modules.confirm.rpc.service.impl;

import com.selbelor.modules.finance.api.dto.ElsFinanceConfirmationConfigDTO;
import com.selbelor.modules.finance.api.service.ElsConfirmationConfigRpcService;
import com.selbelor.modules.finance.api.service.ElsFinanceConfirmationConfigRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ElsConfirmationConfigRpcSingleServiceImpl implements ElsConfirmationConfigRpcService {

    @Resource
    private ElsFinanceConfirmationConfigRpcService confirmationConfigRpcService;

    @Override
    public ElsFinanceConfirmationConfigDTO getFinanceConfirmationConfig(String id) {
        return confirmationConfigRpcService.getFinanceConfirmationConfig(id);
    }

    @Override
    public ElsFinanceConfirmationConfigDTO getDefaultConfirmationConfig(String elsAccount) {
        // Maps to getDefaultFinanceConfirmationConfig, whose name differs from this method's. The
        // account value is passed straight through, and the delegate's result, including null, is
        // returned unchanged.
        return confirmationConfigRpcService.getDefaultFinanceConfirmationConfig(elsAccount);
    }

}
