package com.selbelor.modules.finance.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.finance.entity.ElsFinanceReconciliationConfig;

/**
 * @Description: 对账单策略配置
 */
public interface ElsFinanceReconciliationConfigMapper extends BaseMapper<ElsFinanceReconciliationConfig> {
}
