package com.selbelor.modules.finance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;

/**
 * Mapper of PurchasePaymentApplyHead
 */
public interface PurchasePaymentApplyHeadMapper extends ElsBaseMapper<PurchasePaymentApplyHead> {
}
