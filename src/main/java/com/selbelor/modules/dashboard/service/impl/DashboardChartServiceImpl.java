package com.selbelor.modules.dashboard.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.dashboard.entity.ChartConfig;
import com.selbelor.modules.dashboard.entity.DashboardChart;
import com.selbelor.modules.dashboard.mapper.DashboardChartMapper;
import com.selbelor.modules.dashboard.service.ChartConfigService;
import com.selbelor.modules.dashboard.service.DashboardChartService;
import com.selbelor.modules.dashboard.vo.DashboardChartVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 工作台配置的图表
 */
@Service
public class DashboardChartServiceImpl extends ServiceImpl<DashboardChartMapper, DashboardChart> implements DashboardChartService {

    @Autowired
    private ChartConfigService chartConfigService;

    @Override
    public List<DashboardChartVO> selectByMainId(String mainId) {
        List<DashboardChart> chartList = lambdaQuery().eq(DashboardChart::getDashboardId, mainId).list();
        // Returning early skips a listByIds call with no ids. No sort is applied, so rows come
        // back in database order.
        if (chartList.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> chartIds = chartList.stream().map(DashboardChart::getChartId).distinct().collect(Collectors.toList());
        // toMap throws on duplicate keys. Ids are primary keys, so each config appears at most
        // once.
        Map<String, ChartConfig> configMap = chartConfigService.listByIds(chartIds).stream()
                .collect(Collectors.toMap(ChartConfig::getId, Function.identity()));
        List<DashboardChartVO> result = new ArrayList<>(chartList.size());
        for (DashboardChart chart : chartList) {
            DashboardChartVO vo = new DashboardChartVO();
            ChartConfig config = configMap.get(chart.getChartId());
            // Config fields are set first because copyProperties below overwrites every same-named
            // property with the chart row's value, nulls included. A chart whose config is gone
            // still appears, carrying only its own fields.
            if (config != null) {
                vo.setChartCode(config.getChartCode());
                vo.setChartName(config.getChartName());
                vo.setDataId(config.getDataId());
                vo.setChartLabel(config.getChartLabel());
                vo.setChartType(config.getChartType());
                vo.setChartSubType(config.getChartSubType());
                vo.setChartExt(config.getChartExt());
                vo.setChartIcon(config.getChartIcon());
                vo.setBackgroundColor(config.getBackgroundColor());
            }
            // 工作台上的位置、大小以工作台图表行为准
            BeanUtils.copyProperties(chart, vo);
            result.add(vo);
        }
        return result;
    }
}
