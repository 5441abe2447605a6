package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAccessPolicy;

/**
 * @Description: 供应商准入方案
 */
public interface SupplierAccessPolicyMapper extends ElsBaseMapper<SupplierAccessPolicy> {

}
