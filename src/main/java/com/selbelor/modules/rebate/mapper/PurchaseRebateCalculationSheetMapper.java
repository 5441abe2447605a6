package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheet;

/**
 * @Description: 返利台账
 */
public interface PurchaseRebateCalculationSheetMapper extends ElsBaseMapper<PurchaseRebateCalculationSheet> {

}
