package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierRegistrationBank;

/**
 * 供应商首营 (SupplierRegistrationBank)
 */
public interface SupplierRegistrationBankMapper extends ElsBaseMapper<SupplierRegistrationBank> {
}
