package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaSupplierResult;

/**
 * Suppliers taking part in an evaluation.
 */
public interface PurchaseTenderProjectBidEvaSupplierResultMapper extends ElsBaseMapper<PurchaseTenderProjectBidEvaSupplierResult> {
}
