package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.PurchaseChangeAccountPeriod;

/**
 * @Description: 采购方变更账期
 */
public interface PurchaseChangeAccountPeriodMapper extends ElsBaseMapper<PurchaseChangeAccountPeriod> {

}
