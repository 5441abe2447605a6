package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportHead;

/**
 * Mapper of PurchaseNewPerformanceReportHead.
 */
public interface PurchaseNewPerformanceReportHeadMapper extends ElsBaseMapper<PurchaseNewPerformanceReportHead> {

}
