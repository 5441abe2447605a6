package com.selbelor.modules.dashboard.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.dashboard.entity.ChartData;
import com.selbelor.modules.dashboard.vo.ChartDataVO;

import java.util.List;
import java.util.Map;

/**
 * 仪表盘图表数据
 */
public interface ChartDataService extends IService<ChartData> {

    /**
     * Plain CRUD by id. getDataById is the only method here that renders and runs a data source's
     * SQL.
     */
    void saveChartData(ChartData chartData);

    void updateChartData(ChartData chartData);

    void delChartData(String id);

    void delBatchChartData(List<String> idList);

    /**
     * 按数据源取图表数据：数据源的 SQL 模板先用 dataMap 渲染，再按数据类型执行
     */
    ChartDataVO getDataById(String dataId, Map<String, Object> dataMap);
}
