package com.selbelor.modules.monitor.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.monitor.entity.LiveMonitorEntity;

/**
 * @Description: 直播监控
 */
public interface LivesMonitorService extends IService<LiveMonitorEntity> {

    /**
     * 监控结束时间已过的监控置为已完成
     */
    void updpateCompleteStatus();
}
