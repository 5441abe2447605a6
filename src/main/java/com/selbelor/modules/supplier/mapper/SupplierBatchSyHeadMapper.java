package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierBatchSyHead;

/**
 * @Description: 供应商批量同步文件表
 */
public interface SupplierBatchSyHeadMapper extends ElsBaseMapper<SupplierBatchSyHead> {

}
