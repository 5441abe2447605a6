package com.selbelor.modules.dataSource.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSource;

/**
 * @Description: els_report_chart_data_source
 */
public interface ElsReportChartDataSourceMapper extends ElsBaseMapper<ElsReportChartDataSource> {
}
