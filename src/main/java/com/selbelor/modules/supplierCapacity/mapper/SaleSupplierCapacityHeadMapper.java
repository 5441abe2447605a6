package com.selbelor.modules.supplierCapacity.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplierCapacity.entity.SaleSupplierCapacityHead;

/**
 * Mapper of SaleSupplierCapacityHead.
 */
public interface SaleSupplierCapacityHeadMapper extends ElsBaseMapper<SaleSupplierCapacityHead> {
}
