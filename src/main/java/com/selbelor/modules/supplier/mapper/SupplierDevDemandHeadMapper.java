package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierDevDemandHead;

/**
 * 供应商能力需求头部
 */
public interface SupplierDevDemandHeadMapper extends ElsBaseMapper<SupplierDevDemandHead> {

}
