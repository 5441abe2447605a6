package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.DataPermissionFieldConfig;

/**
 * @Description: 数据权限字段配置
 */
public interface DataPermissionFieldConfigMapper extends ElsBaseMapper<DataPermissionFieldConfig> {
}
