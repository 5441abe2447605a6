package com.selbelor.modules.monitor.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.common.spider.properties.SpiderBaseProperties;
import com.selbelor.modules.monitor.entity.LiveDashboardEntity;
import com.selbelor.modules.monitor.entity.LiveMonitorEntity;
import com.selbelor.modules.monitor.entity.LiveSummaryEntity;
import com.selbelor.modules.monitor.entity.LiveUsersEntity;
import com.selbelor.modules.monitor.entity.MonitorStatusEntiy;
import com.selbelor.modules.monitor.mapper.LiveMonitorMapper;
import com.selbelor.modules.monitor.service.LivesMonitorService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * @Description: 直播监控；状态 0 待监控、1 监控中、2 已完成、3 失败。搜索、概览、图表和用户画像由监控服务（spider-api.monitor）回答
 */
@Service
public class LivesMonitorServiceImpl extends ServiceImpl<LiveMonitorMapper, LiveMonitorEntity> implements LivesMonitorService {

    private final RestTemplate restTemplate = new RestTemplate();

    @Resource
    private SpiderBaseProperties spiderBaseProperties;

    @Override
    public void updpateCompleteStatus() {
        // Only pending (0) and running (1) monitors whose end date is now or earlier become
        // completed (2). Failed (3) rows keep their status.
        this.update(Wrappers.<LiveMonitorEntity>lambdaUpdate()
                .set(LiveMonitorEntity::getStatus, "2")
                .set(LiveMonitorEntity::getUpdateTime, new Date())
                .in(LiveMonitorEntity::getStatus, Arrays.asList("0", "1"))
                .le(LiveMonitorEntity::getMonitorEndDate, new Date()));
    }

    @Override
    public List<LiveMonitorEntity> searchTopmanMonitor(String keyWord) {
        // The search sends a single keyWord field and reads the answer as a list.
        return JSON.parseArray(post("/lives/search", Collections.singletonMap("keyWord", keyWord)), LiveMonitorEntity.class);
    }

    @Override
    public int startMonitor(LiveMonitorEntity entity) {
        // The status is always reset to pending, whatever the caller sent. The result is the
        // insert count.
        entity.setStatus("0");
        return baseMapper.insert(entity);
    }

    @Override
    public LiveSummaryEntity getLiveSummary(LiveMonitorEntity entity) {
        return JSON.parseObject(post("/lives/summary", entity), LiveSummaryEntity.class);
    }

    @Override
    public List<LiveDashboardEntity> getLiveDashboard(LiveMonitorEntity entity) {
        return JSON.parseArray(post("/lives/dashboard", entity), LiveDashboardEntity.class);
    }

    @Override
    public List<LiveUsersEntity> getLiveUsers(LiveMonitorEntity entity) {
        return JSON.parseArray(post("/lives/users", entity), LiveUsersEntity.class);
    }

    @Override
    public MonitorStatusEntiy querySumStatusData() {
        // Counts cover only the current tenant's account.
        return baseMapper.querySumStatusData(TenantContext.getTenant());
    }

    /**
     * Every remote call goes through here: the monitor base from SpiderBaseProperties plus the
     * path. The raw body comes back as a string, and each caller parses it into its own type.
     */
    private String post(String path, Object body) {
        return restTemplate.postForObject(spiderBaseProperties.getMonitor() + path, body, String.class);
    }
}
