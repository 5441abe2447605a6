package com.selbelor.modules.dashboard.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.dashboard.entity.DashboardChart;
import com.selbelor.modules.dashboard.vo.DashboardChartVO;

import java.util.List;

/**
 * 工作台配置的图表
 */
public interface DashboardChartService extends IService<DashboardChart> {

    /**
     * 工作台的图表，带图表配置的编码、名称、类型等
     */
    List<DashboardChartVO> selectByMainId(String mainId);
}
