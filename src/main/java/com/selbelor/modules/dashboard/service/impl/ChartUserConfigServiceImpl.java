/*
 * Stores which dashboard charts each user shows and reads them back per dashboard code. Both reads
 * pass the current tenant from TenantContext to the mapper, so results are scoped by tenant as
 * well as by user id. saveUserConfig is a batch upsert for one user inside a single transaction.
 */
package com.selbelor.modules.dashboard.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.dashboard.entity.ChartUserConfig;
import com.selbelor.modules.dashboard.mapper.ChartUserConfigMapper;
import com.selbelor.modules.dashboard.service.ChartUserConfigService;
import com.selbelor.modules.dashboard.vo.ChartConfigVO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 仪表盘用户配置
 */
@Service
public class ChartUserConfigServiceImpl extends ServiceImpl<ChartUserConfigMapper, ChartUserConfig> implements ChartUserConfigService {

    /**
     * Every config written through saveUserConfig is stamped with this value, so saving always
     * marks a chart as displayed.
     */
    private final Integer DISPLAY = 1;

    @Override
    public void saveChartUserConfig(ChartUserConfig chartUserConfig) {
        baseMapper.insert(chartUserConfig);
    }

    @Override
    public void updateChartUserConfig(ChartUserConfig chartUserConfig) {
        baseMapper.updateById(chartUserConfig);
    }

    @Override
    public void delChartUserConfig(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchChartUserConfig(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<ChartConfigVO> getDashboardByUserId(String dashboardCode, String id) {
        return baseMapper.getDashboardByUserId(dashboardCode, id, TenantContext.getTenant());
    }

    @Override
    public List<ChartConfigVO> getDashboardConfigByUserId(String dashboardCode, String id) {
        return baseMapper.getDashboardConfigByUserId(dashboardCode, id, TenantContext.getTenant());
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveUserConfig(String userId, List<ChartUserConfig> chartUserConfigList) {
        // An empty list writes nothing; a RuntimeException on any row rolls back the rows already
        // written in this call.
        for (ChartUserConfig chartUserConfig : chartUserConfigList) {
            chartUserConfig.setDisplay(DISPLAY);
            chartUserConfig.setUserId(userId);
            // A non-blank id means an existing row to update, and a null or blank id inserts a new
            // row; for example, [{id:"a"},{id:""}] gives one update and one insert.
            if (StringUtils.isNotBlank(chartUserConfig.getId())) {
                baseMapper.updateById(chartUserConfig);
            } else {
                baseMapper.insert(chartUserConfig);
            }
        }
    }
}
