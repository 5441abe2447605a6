/*
 * Serves the confirm module's reconciliation-config lookup by handing each call straight to the
 * finance module's RPC service, adding no logic of its own.
 */
package com.selbelor.modules.confirm.rpc.service.impl;

import com.selbelor.modules.confirm.rpc.ElsReconciliationConfigRpcService;
import com.selbelor.modules.finance.api.dto.ElsFinanceReconciliationConfigDTO;
import com.selbelor.modules.finance.api.service.ElsFinanceReconciliationConfigRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ElsReconciliationConfigRpcSingleServiceImpl implements ElsReconciliationConfigRpcService {
    /**
     * Injected by the container; must be present before any lookup runs.
     */
    @Resource
    private ElsFinanceReconciliationConfigRpcService reconciliationConfigRpcService;
    @Override
    public ElsFinanceReconciliationConfigDTO getReconciliationConfig(String id) {
        // The id and the returned DTO pass through unchanged.
        return reconciliationConfigRpcService.getReconciliationConfig(id);
    }
}
