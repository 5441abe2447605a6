package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportHead;

/**
 * Mapper of SaleNewPerformanceReportHead.
 */
public interface SaleNewPerformanceReportHeadMapper extends ElsBaseMapper<SaleNewPerformanceReportHead> {

}
