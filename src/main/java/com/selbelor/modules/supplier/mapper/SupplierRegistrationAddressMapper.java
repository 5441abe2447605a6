package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierRegistrationAddress;

/**
 * 供应商首营 (SupplierRegistrationAddress)
 */
public interface SupplierRegistrationAddressMapper extends ElsBaseMapper<SupplierRegistrationAddress> {
}
