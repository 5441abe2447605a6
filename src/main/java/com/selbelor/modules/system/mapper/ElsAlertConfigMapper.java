package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsAlertConfig;

/**
 * @Description: 预警配置
 */
public interface ElsAlertConfigMapper extends ElsBaseMapper<ElsAlertConfig> {
}
