package com.selbelor.modules.dataSource.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSet;

/**
 * @Description: els_report_chart_data_set
 */
public interface ElsReportChartDataSetMapper extends ElsBaseMapper<ElsReportChartDataSet> {
}
