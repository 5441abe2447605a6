package com.selbelor.modules.monitor.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.monitor.entity.LiveMonitorEntity;

/**
 * @Description: 直播监控信息
 */
public interface LiveMonitorMapper extends ElsBaseMapper<LiveMonitorEntity> {
}
