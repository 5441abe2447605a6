package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.InterfaceConfig;

/**
 * 接口配置
 */
public interface InterfaceConfigMapper extends ElsBaseMapper<InterfaceConfig> {
}
