package com.selbelor.modules.order.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.order.entity.PurchaseOrderProgressTemplateDistribution;

/**
 * Mapper of the order progress template assignments (purchase_order_progress_template_distribution).
 */
public interface PurchaseOrderProgressTemplateDistributionMapper extends ElsBaseMapper<PurchaseOrderProgressTemplateDistribution> {
}
