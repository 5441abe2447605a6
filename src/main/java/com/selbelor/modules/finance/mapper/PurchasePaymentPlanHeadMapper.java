package com.selbelor.modules.finance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanHead;

/**
 * Mapper of PurchasePaymentPlanHead
 */
public interface PurchasePaymentPlanHeadMapper extends ElsBaseMapper<PurchasePaymentPlanHead> {
}
