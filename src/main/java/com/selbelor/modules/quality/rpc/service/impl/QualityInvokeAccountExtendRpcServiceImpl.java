package com.selbelor.modules.quality.rpc.service.impl;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.quality.rpc.service.QualityInvokeAccountExtendRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Lets the quality module read sub accounts of a tenant through the account service.
 */
@Service
public class QualityInvokeAccountExtendRpcServiceImpl implements QualityInvokeAccountExtendRpcService {

    @Resource
    private AccountRpcService accountRpcService;

    @Override
    public List<ElsSubAccountDTO> getAccountList(String toTenantId, List<String> fromElsAccountList) {
        // Passes both arguments through unchanged; null or empty lists are handled by the account
        // service, not here.
        return accountRpcService.getAccountList(toTenantId, fromElsAccountList);
    }
}
