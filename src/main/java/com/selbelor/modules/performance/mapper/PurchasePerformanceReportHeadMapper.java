package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;

/**
 * Mapper of PurchasePerformanceReportHead.
 */
public interface PurchasePerformanceReportHeadMapper extends ElsBaseMapper<PurchasePerformanceReportHead> {

}
