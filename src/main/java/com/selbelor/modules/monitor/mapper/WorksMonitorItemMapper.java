package com.selbelor.modules.monitor.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.monitor.entity.WorksMonitorItemEntity;

/**
 * @Description: 作品监控详情（采集数据）
 */
public interface WorksMonitorItemMapper extends ElsBaseMapper<WorksMonitorItemEntity> {
}
