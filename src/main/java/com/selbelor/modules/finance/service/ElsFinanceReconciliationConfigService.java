package com.selbelor.modules.finance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.ElsFinanceReconciliationConfig;

/**
 * @Description: 对账单策略配置
 */
public interface ElsFinanceReconciliationConfigService extends IService<ElsFinanceReconciliationConfig> {

    /**
     * 账号某业务类型的默认配置：状态正常、最近更新的一条，没有时为 null
     */
    ElsFinanceReconciliationConfig getDefaultReconciliationConfig(String elsAccount, String businessType);
}
