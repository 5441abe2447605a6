package com.selbelor.modules.integrated.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.integrated.entity.IntegratedReportData;

/**
 * Offers only the inherited ElsBaseMapper operations. There is no custom SQL.
 */
public interface IntegratedReportDataMapper extends ElsBaseMapper<IntegratedReportData> {
}
