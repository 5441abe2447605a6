package com.selbelor.modules.monitor.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.monitor.entity.LiveMonitorEntity;
import com.selbelor.modules.monitor.mapper.LiveMonitorMapper;
import com.selbelor.modules.monitor.service.LivesMonitorService;

import java.util.Arrays;
import java.util.Date;

import org.springframework.stereotype.Service;

/**
 * @Description: 直播监控；状态 0 待监控、1 监控中、2 已完成、3 失败
 */
@Service
public class LivesMonitorServiceImpl extends ServiceImpl<LiveMonitorMapper, LiveMonitorEntity> implements LivesMonitorService {

    @Override
    public void updpateCompleteStatus() {
        this.update(Wrappers.<LiveMonitorEntity>lambdaUpdate()
                .set(LiveMonitorEntity::getStatus, "2")
                .set(LiveMonitorEntity::getUpdateTime, new Date())
                .in(LiveMonitorEntity::getStatus, Arrays.asList("0", "1"))
                .le(LiveMonitorEntity::getMonitorEndDate, new Date()));
    }
}
