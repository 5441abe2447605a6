package com.selbelor.modules.dashboard.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.dashboard.entity.Dashboard;
import com.selbelor.modules.dashboard.entity.DashboardChart;

import java.util.List;

/**
 * 仪表盘配置
 */
public interface DashboardService extends IService<Dashboard> {

    /**
     * 添加管理信息
     *
     * @param dashboard
     * @param dashboardChartList
     */
    void saveMain(Dashboard dashboard, List<DashboardChart> dashboardChartList);

    /**
     * 更新主表和明细
     *
     * @param dashboard
     * @param dashboardChartList
     */
    void updateMain(Dashboard dashboard, List<DashboardChart> dashboardChartList);

    /**
     * 删除管理信息
     *
     * @param id
     */
    void delMain(String id);

    /**
     * 批量删除仪表盘配置
     *
     * @param idList
     */
    void delBatchMain(List<String> idList);

    /**
     * 把平台（100000）的仪表板连同图表布局分享给所给企业账号；企业已有同编码的仪表板则跳过
     */
    void shareElsWork(List<String> elsAccounts);
}
