package com.selbelor.modules.reconciliation.rpc;

import com.selbelor.modules.finance.api.dto.ElsFinanceReconciliationConfigDTO;

/**
 * Service of the els reconciliation config data that the finance module reads
 */
public interface ElsReconciliationConfigRpcService {

    ElsFinanceReconciliationConfigDTO getReconciliationConfig(String reconciliationId);

    /**
     * Looks up by account and business type rather than by reconciliation id as
     * getReconciliationConfig does.
     */
    ElsFinanceReconciliationConfigDTO getDefaultReconciliationConfig(String elsAccount, String reconciliationBusinessType);
}
