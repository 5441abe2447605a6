package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmt;

/**
 * @Description: 供应商准入表头
 */
public interface SupplierAccessMgmtMapper extends ElsBaseMapper<SupplierAccessMgmt> {

}
