package com.selbelor.modules.dashboard.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.dashboard.entity.ChartUserConfig;
import com.selbelor.modules.dashboard.vo.ChartConfigVO;

import java.util.List;

/**
 * 仪表盘图表个人配置
 */
public interface ChartUserConfigService extends IService<ChartUserConfig> {

    /**
     * Plain CRUD keyed by row id. The dashboard queries below take a dashboard code and the user's
     * id instead.
     */
    void saveChartUserConfig(ChartUserConfig chartUserConfig);

    void updateChartUserConfig(ChartUserConfig chartUserConfig);

    void delChartUserConfig(String id);

    void delBatchChartUserConfig(List<String> idList);

    /**
     * 用户在工作台上显示的图表
     */
    List<ChartConfigVO> getDashboardByUserId(String dashboardCode, String id);

    /**
     * 工作台的全部图表及用户的个人配置
     */
    List<ChartConfigVO> getDashboardConfigByUserId(String dashboardCode, String id);

    /**
     * 保存用户的个人配置（保存的图表均为显示）
     */
    void saveUserConfig(String userId, List<ChartUserConfig> chartUserConfigList);
}
