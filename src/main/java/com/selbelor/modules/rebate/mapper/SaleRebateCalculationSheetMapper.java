package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheet;

/**
 * @Description: 销售台账
 */
public interface SaleRebateCalculationSheetMapper extends ElsBaseMapper<SaleRebateCalculationSheet> {

}
