/*
 * MyBatis mapper for data set parameter rows, which adds deletion by set code to the shared base
 * mapper.
 */
package com.selbelor.modules.dataSource.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSetParam;

/**
 * @Description: els_report_chart_data_set_param
 */
public interface ElsReportChartDataSetParamMapper extends ElsBaseMapper<ElsReportChartDataSetParam> {

    int deleteBySetCode(String setCode);
}
