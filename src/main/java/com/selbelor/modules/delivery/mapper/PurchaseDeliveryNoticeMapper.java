package com.selbelor.modules.delivery.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.delivery.entity.PurchaseDeliveryNotice;

/**
 * Mapper of the delivery notices (purchase_delivery_notice).
 */
public interface PurchaseDeliveryNoticeMapper extends ElsBaseMapper<PurchaseDeliveryNotice> {
}
