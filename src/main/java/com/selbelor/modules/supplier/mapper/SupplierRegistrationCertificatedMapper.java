package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierRegistrationCertificated;

/**
 * 供应商首营 (SupplierRegistrationCertificated)
 */
public interface SupplierRegistrationCertificatedMapper extends ElsBaseMapper<SupplierRegistrationCertificated> {
}
