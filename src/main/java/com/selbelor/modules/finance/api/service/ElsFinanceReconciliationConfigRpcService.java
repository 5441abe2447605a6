package com.selbelor.modules.finance.api.service;

import com.selbelor.modules.finance.api.dto.ElsFinanceReconciliationConfigDTO;

/**
 * 对账单策略配置
 */
public interface ElsFinanceReconciliationConfigRpcService {

    /**
     * 按ID取配置
     */
    ElsFinanceReconciliationConfigDTO getReconciliationConfig(String headId);

    /**
     * 取账号某业务类型的默认配置
     */
    ElsFinanceReconciliationConfigDTO getDefaultReconciliationConfig(String elsAccount, String businessType);
}
