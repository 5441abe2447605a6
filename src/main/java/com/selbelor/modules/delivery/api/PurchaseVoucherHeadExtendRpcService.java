/*
 * Declares one call that saves vouchers per pool order delivery line, given a list of those lines.
 */
package com.selbelor.modules.delivery.api;

import com.selbelor.modules.store.dto.PoolOrderDeliveryItemDTO;

import java.util.List;

public interface PurchaseVoucherHeadExtendRpcService {
    /**
     * 按送货行保存凭证
     * @param poolOrderDeliveryItemDTO
     */
    void saveByPoolDeliveryItem(List<PoolOrderDeliveryItemDTO> poolOrderDeliveryItemDTO);

}
