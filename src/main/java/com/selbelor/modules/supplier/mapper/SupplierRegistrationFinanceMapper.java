package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierRegistrationFinance;

/**
 * 供应商首营 (SupplierRegistrationFinance)
 */
public interface SupplierRegistrationFinanceMapper extends ElsBaseMapper<SupplierRegistrationFinance> {
}
