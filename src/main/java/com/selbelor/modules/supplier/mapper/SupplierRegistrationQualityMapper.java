package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierRegistrationQuality;

/**
 * 供应商首营 (SupplierRegistrationQuality)
 */
public interface SupplierRegistrationQualityMapper extends ElsBaseMapper<SupplierRegistrationQuality> {
}
