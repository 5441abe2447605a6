package com.selbelor.modules.quality.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportHead;

/**
 * Base mapper only; lines go through the item mapper.
 */
public interface SaleSupplierRectificationReportHeadMapper extends ElsBaseMapper<SaleSupplierRectificationReportHead> {
}
