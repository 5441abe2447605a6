package com.selbelor.modules.dashboard.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.dashboard.entity.ChartData;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 仪表盘图表数据
 * <p>
 * 图表的数据来自数据源上配置的 SQL（已按 FreeMarker 模板渲染），按原样执行。
 */
public interface ChartDataMapper extends ElsBaseMapper<ChartData> {

    /**
     * 执行返回单个数值的 SQL
     */
    Object selectCountForXml(@Param("sql") String sql);

    /**
     * 执行返回多行的 SQL
     */
    List<Map<String, Object>> selectListForXml(@Param("sql") String sql);

    /**
     * 执行返回单行的 SQL
     */
    Map<String, Object> selectOneForXml(@Param("sql") String sql);
}
