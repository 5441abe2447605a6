package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ParamConfig;

/**
 * @Description: 参数配置
 */
public interface ParamConfigMapper extends ElsBaseMapper<ParamConfig> {
}
