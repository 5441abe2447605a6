package com.selbelor.modules.extend.other.service;

import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;

import java.util.List;

/**
 * @Description: purchaseMouldData
 */
public interface PurchaseMouldDataExtendRpcService {

    /**
     * 通过采购订单批量创建模具信息
     * @param purchaseOrderHeadDTO
     * @param purchaseOrderItemDTOS
     */
    void createMouldDataByOrder(PurchaseOrderHeadDTO purchaseOrderHeadDTO, List<PurchaseOrderItemDTO> purchaseOrderItemDTOS);
}
