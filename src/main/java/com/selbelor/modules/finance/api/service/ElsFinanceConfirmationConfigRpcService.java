package com.selbelor.modules.finance.api.service;

import com.selbelor.modules.finance.api.dto.ElsFinanceConfirmationConfigDTO;

/**
 * 财务确认函配置（对账函策略）
 */
public interface ElsFinanceConfirmationConfigRpcService {

    /**
     * 按ID取配置
     */
    ElsFinanceConfirmationConfigDTO getFinanceConfirmationConfig(String headId);

    /**
     * 取账号的默认配置
     */
    ElsFinanceConfirmationConfigDTO getDefaultFinanceConfirmationConfig(String elsAccount);
}
