package com.selbelor.modules.expenseconfiguration.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.expenseconfiguration.entity.BpCostExpenseCheckConfig;

/**
 * @Description: 地区行政财务表
 */
public interface BpCostExpenseCheckConfigMapper extends ElsBaseMapper<BpCostExpenseCheckConfig> {

}
