package com.selbelor.modules.order.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.order.entity.PurchaseOrderGenarateConfig;

/**
 * Mapper of the order generation configurations (purchase_order_genarate_config).
 */
public interface PurchaseOrderGenarateConfigMapper extends ElsBaseMapper<PurchaseOrderGenarateConfig> {
}
