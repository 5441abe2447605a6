package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.SupplierGroupItem;

/**
 * @Description: 供应商权限组的供应商
 */
public interface SupplierGroupItemMapper extends ElsBaseMapper<SupplierGroupItem> {
}
