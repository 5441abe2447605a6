package com.selbelor.modules.dashboard.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.dashboard.entity.DashboardChart;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: els_dashboard_chart 仪表板中的图表
 */
public interface DashboardChartMapper extends ElsBaseMapper<DashboardChart> {

    /**
     * 删除仪表板下的全部图表
     */
    int deleteByMainId(@Param("dashboardId") String dashboardId);

    /**
     * 删除引用该图表配置的全部仪表板图表
     */
    int deleteByChartId(@Param("chartId") String chartId);
}
