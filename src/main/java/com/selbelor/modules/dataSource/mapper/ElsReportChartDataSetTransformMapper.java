/*
 * MyBatis mapper for data set transform rows, which adds deletion by set code to the shared base
 * mapper.
 */
package com.selbelor.modules.dataSource.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSetTransform;

/**
 * @Description: els_report_chart_data_set_transform
 */
public interface ElsReportChartDataSetTransformMapper extends ElsBaseMapper<ElsReportChartDataSetTransform> {

    int deleteBySetCode(String setCode);
}
