package com.selbelor.modules.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;

/**
 * Mapper of PurchaseEbiddingSupplier.
 */
public interface PurchaseEbiddingSupplierMapper extends ElsBaseMapper<PurchaseEbiddingSupplier> {
}
