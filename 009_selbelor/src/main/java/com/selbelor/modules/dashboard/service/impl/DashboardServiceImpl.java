/*
 * Keeps a dashboard row and its chart rows in step, with the dashboard table reached through
 * dashboardMapper and the chart table through dashboardChartMapper, charts linked by the
 * dashboard's id. Each write method runs in one transaction that rolls back on a RuntimeException,
 * so a failure partway leaves neither table changed.
 */
package com.selbelor.modules.dashboard.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.dashboard.entity.Dashboard;
import com.selbelor.modules.dashboard.entity.DashboardChart;
import com.selbelor.modules.dashboard.mapper.DashboardChartMapper;
import com.selbelor.modules.dashboard.mapper.DashboardMapper;
import com.selbelor.modules.dashboard.service.DashboardService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 仪表盘配置
 */
@Service
public class DashboardServiceImpl extends ServiceImpl<DashboardMapper, Dashboard> implements DashboardService {

    @Autowired
    private DashboardMapper dashboardMapper;
    @Autowired
    private DashboardChartMapper dashboardChartMapper;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(Dashboard dashboard, List<DashboardChart> dashboardChartList) {
        dashboardMapper.insert(dashboard);
        for (DashboardChart entity : dashboardChartList) {
            // Reads the id after the insert above, so it relies on that insert or the caller
            // having set it; otherwise charts get a null link.
            entity.setDashboardId(dashboard.getId());
            dashboardChartMapper.insert(entity);
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(Dashboard dashboard, List<DashboardChart> dashboardChartList) {
        // Charts are replaced wholesale: all old rows for this id are deleted, then the given list
        // is inserted, so an empty list leaves the dashboard with no charts.
        dashboardMapper.updateById(dashboard);
        // 先删除子表数据
        dashboardChartMapper.deleteByMainId(dashboard.getId());
        // 再插入子表数据
        for (DashboardChart entity : dashboardChartList) {
            entity.setDashboardId(dashboard.getId());
            dashboardChartMapper.insert(entity);
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Charts go first so none is left pointing at a removed dashboard.
        dashboardChartMapper.deleteByMainId(id);
        dashboardMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        for (Serializable id : idList) {
            // Each id is converted with toString for the chart delete but passed as is to
            // deleteById.
            dashboardChartMapper.deleteByMainId(id.toString());
            dashboardMapper.deleteById(id);
        }
    }

}
