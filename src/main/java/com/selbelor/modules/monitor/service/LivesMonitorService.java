package com.selbelor.modules.monitor.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.monitor.entity.LiveDashboardEntity;
import com.selbelor.modules.monitor.entity.LiveMonitorEntity;
import com.selbelor.modules.monitor.entity.LiveSummaryEntity;
import com.selbelor.modules.monitor.entity.LiveUsersEntity;
import com.selbelor.modules.monitor.entity.MonitorStatusEntiy;

import java.util.List;

/**
 * @Description: 直播监控
 */
public interface LivesMonitorService extends IService<LiveMonitorEntity> {

    /**
     * 监控结束时间已过的监控置为已完成
     */
    void updpateCompleteStatus();

    /**
     * 按关键字（昵称或账号）在监控服务搜索可监控的达人
     */
    List<LiveMonitorEntity> searchTopmanMonitor(String keyWord);

    /**
     * 开始监控：保存待监控的记录，返回保存的条数
     */
    int startMonitor(LiveMonitorEntity entity);

    /**
     * 直播概览（监控服务）
     */
    LiveSummaryEntity getLiveSummary(LiveMonitorEntity entity);

    /**
     * 直播监控图表（监控服务）
     */
    List<LiveDashboardEntity> getLiveDashboard(LiveMonitorEntity entity);

    /**
     * 用户画像（监控服务）
     */
    List<LiveUsersEntity> getLiveUsers(LiveMonitorEntity entity);

    /**
     * 当前账号的监控总数及各状态数量
     */
    MonitorStatusEntiy querySumStatusData();
}
