package com.selbelor.modules.finance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.SalePaymentApplyHead;

/**
 * Mapper of SalePaymentApplyHead
 */
public interface SalePaymentApplyHeadMapper extends ElsBaseMapper<SalePaymentApplyHead> {
}
