package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierStatusChangeHead;

/**
 * @Description: 供应商主数据状态变更表
 */
public interface SupplierStatusChangeHeadMapper extends ElsBaseMapper<SupplierStatusChangeHead> {

}
