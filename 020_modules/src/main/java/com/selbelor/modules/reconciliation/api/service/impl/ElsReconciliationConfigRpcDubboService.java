/*
 * Forwards reconciliation-config lookups to the ElsFinanceReconciliationConfigRpcService
 * implementation that SrmRpcUtil.getExecuteServiceImpl resolves for that interface. Arguments pass
 * through unchanged, and the returned DTO is handed back as is.
 */
package com.selbelor.modules.reconciliation.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.finance.api.dto.ElsFinanceReconciliationConfigDTO;
import com.selbelor.modules.finance.api.service.ElsFinanceReconciliationConfigRpcService;
import com.selbelor.modules.reconciliation.rpc.ElsReconciliationConfigRpcService;

import lombok.extern.slf4j.Slf4j;

/**
 * 对账配置RpcService
 */
@Slf4j
@RpcService("elsReconciliationConfigRpcDubboService")
public class ElsReconciliationConfigRpcDubboService implements ElsReconciliationConfigRpcService {

    @Override
    public ElsFinanceReconciliationConfigDTO getReconciliationConfig(String reconciliationId) {
        // The implementation is looked up again on every call rather than held in a field. The
        // cast repeats the type the generic argument already gives.
        return ((ElsFinanceReconciliationConfigRpcService) SrmRpcUtil.<ElsFinanceReconciliationConfigRpcService>getExecuteServiceImpl(ElsFinanceReconciliationConfigRpcService.class))
                .getReconciliationConfig(reconciliationId);
    }

    @Override
    public ElsFinanceReconciliationConfigDTO getDefaultReconciliationConfig(String elsAccount, String reconciliationBusinessType) {
        // Works the same way as the lookup by id. Any null or blank handling of elsAccount and
        // reconciliationBusinessType is left to the target implementation.
        return ((ElsFinanceReconciliationConfigRpcService) SrmRpcUtil.<ElsFinanceReconciliationConfigRpcService>getExecuteServiceImpl(ElsFinanceReconciliationConfigRpcService.class))
                .getDefaultReconciliationConfig(elsAccount, reconciliationBusinessType);
    }
}
