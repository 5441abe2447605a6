package com.selbelor.modules.dashboard.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.dashboard.entity.ChartUserConfig;
import com.selbelor.modules.dashboard.vo.ChartConfigVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 仪表盘图表个人配置
 */
public interface ChartUserConfigMapper extends ElsBaseMapper<ChartUserConfig> {

    /**
     * 用户在工作台上显示的图表：没有个人配置的图表按工作台的布局显示
     */
    List<ChartConfigVO> getDashboardByUserId(@Param("dashboardCode") String dashboardCode, @Param("userId") String userId,
                                             @Param("elsAccount") String elsAccount);

    /**
     * 工作台的全部图表及用户的个人配置（是否显示、位置、大小）
     */
    List<ChartConfigVO> getDashboardConfigByUserId(@Param("dashboardCode") String dashboardCode, @Param("userId") String userId,
                                                   @Param("elsAccount") String elsAccount);
}
