package com.selbelor.modules.dashboard.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.dashboard.entity.ChartConfig;

/**
 * 仪表盘图表配置
 */
public interface ChartConfigMapper extends ElsBaseMapper<ChartConfig> {
}
