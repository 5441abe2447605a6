package com.selbelor.modules.monitor.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.monitor.entity.MonitorStatusEntiy;
import com.selbelor.modules.monitor.entity.WorksMonitorEntity;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 作品监控信息
 */
public interface WorksMonitorMapper extends ElsBaseMapper<WorksMonitorEntity> {

    /**
     * 账号下的监控总数及各状态数量
     */
    MonitorStatusEntiy querySumStatusData(@Param("elsAccount") String elsAccount);
}
