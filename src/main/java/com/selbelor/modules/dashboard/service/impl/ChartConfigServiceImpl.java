package com.selbelor.modules.dashboard.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.dashboard.entity.ChartConfig;
import com.selbelor.modules.dashboard.mapper.ChartConfigMapper;
import com.selbelor.modules.dashboard.service.ChartConfigService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 仪表盘图表配置
 */
@Service
public class ChartConfigServiceImpl extends ServiceImpl<ChartConfigMapper, ChartConfig> implements ChartConfigService {

    @Override
    public void saveChartConfig(ChartConfig chartConfig) {
        baseMapper.insert(chartConfig);
    }

    @Override
    public void updateChartConfig(ChartConfig chartConfig) {
        baseMapper.updateById(chartConfig);
    }

    /**
     * Removes only this row. DashboardChart rows that reference it remain, and selectByMainId
     * returns them with the config fields left empty.
     */
    @Override
    public void delChartConfig(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * Same as delChartConfig for each id, in one call.
     */
    @Override
    public void delBatchChartConfig(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
