package com.selbelor.modules.monitor.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.monitor.entity.LiveMonitorEntity;
import com.selbelor.modules.monitor.entity.MonitorStatusEntiy;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 直播监控信息
 */
public interface LiveMonitorMapper extends ElsBaseMapper<LiveMonitorEntity> {

    /**
     * 账号下的监控总数及各状态数量
     */
    MonitorStatusEntiy querySumStatusData(@Param("elsAccount") String elsAccount);
}
