package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormHead;

/**
 * Mapper of PurchasePerformanceNormHead.
 */
public interface PurchasePerformanceNormHeadMapper extends ElsBaseMapper<PurchasePerformanceNormHead> {

}
