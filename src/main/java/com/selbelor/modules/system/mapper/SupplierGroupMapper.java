package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.SupplierGroup;

/**
 * @Description: 供应商权限组
 */
public interface SupplierGroupMapper extends ElsBaseMapper<SupplierGroup> {
}
