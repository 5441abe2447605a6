package com.selbelor.modules.order.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.order.entity.PurchaseOrderPermissionConfig;

/**
 * Mapper of the order permission configurations (purchase_order_permission_config).
 */
public interface PurchaseOrderPermissionConfigMapper extends ElsBaseMapper<PurchaseOrderPermissionConfig> {
}
