package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.PermissionData;

/**
 * @Description: els_permission_data
 */
public interface PermissionDataMapper extends ElsBaseMapper<PermissionData> {

}
