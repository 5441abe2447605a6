package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierRegistrationHead;

/**
 * 供应商首营 (SupplierRegistrationHead)
 */
public interface SupplierRegistrationHeadMapper extends ElsBaseMapper<SupplierRegistrationHead> {
}
