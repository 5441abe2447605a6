package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.performance.entity.SalePerformanceReportHead;

/**
 * Mapper of SalePerformanceReportHead.
 */
public interface SalePerformanceReportHeadMapper extends ElsBaseMapper<SalePerformanceReportHead> {

}
