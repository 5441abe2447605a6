package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierRegistrationOrg;

/**
 * 供应商首营 (SupplierRegistrationOrg)
 */
public interface SupplierRegistrationOrgMapper extends ElsBaseMapper<SupplierRegistrationOrg> {
}
