package com.selbelor.modules.dashboard.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.dashboard.entity.ChartConfig;

import java.util.List;

/**
 * 仪表盘图表配置
 */
public interface ChartConfigService extends IService<ChartConfig> {

    void saveChartConfig(ChartConfig chartConfig);

    void updateChartConfig(ChartConfig chartConfig);

    /**
     * Deletes only the config row. Dashboard charts that point at it are kept and come back
     * without config fields.
     */
    void delChartConfig(String id);

    void delBatchChartConfig(List<String> idList);
}
