package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.SupplierGroupPermission;

/**
 * @Description: 供应商权限组菜单权限
 */
public interface SupplierGroupPermissionMapper extends ElsBaseMapper<SupplierGroupPermission> {
}
