package com.selbelor.modules.quality.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;

/**
 * Base mapper only; the lines of a head go through the item mapper.
 */
public interface PurchaseSupplierRectificationReportHeadMapper extends ElsBaseMapper<PurchaseSupplierRectificationReportHead> {
}
