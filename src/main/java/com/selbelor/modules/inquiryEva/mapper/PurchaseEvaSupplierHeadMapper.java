package com.selbelor.modules.inquiryEva.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.inquiryEva.entity.PurchaseEvaSupplierHead;

/**
 * Mapper of PurchaseEvaSupplierHead.
 */
public interface PurchaseEvaSupplierHeadMapper extends ElsBaseMapper<PurchaseEvaSupplierHead> {
}
