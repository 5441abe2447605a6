package com.selbelor.modules.supplierCapacity.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplierCapacity.entity.PurchaseSupplierCapacityHead;

/**
 * Mapper of PurchaseSupplierCapacityHead.
 */
public interface PurchaseSupplierCapacityHeadMapper extends ElsBaseMapper<PurchaseSupplierCapacityHead> {
}
