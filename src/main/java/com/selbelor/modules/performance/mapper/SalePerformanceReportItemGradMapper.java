package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.performance.entity.SalePerformanceReportItemGrad;

/**
 * Mapper of SalePerformanceReportItemGrad.
 */
public interface SalePerformanceReportItemGradMapper extends ElsBaseMapper<SalePerformanceReportItemGrad> {

}
