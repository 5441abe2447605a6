package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsPrintConfig;

/**
 * 打印配置
 */
public interface ElsPrintConfigMapper extends ElsBaseMapper<ElsPrintConfig> {
}
