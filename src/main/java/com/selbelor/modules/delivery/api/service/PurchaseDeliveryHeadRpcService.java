package com.selbelor.modules.delivery.api.service;

import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryHeadDTO;

import java.util.List;

/**
 * 采购收货单头（供其他模块查询）
 */
public interface PurchaseDeliveryHeadRpcService {

    /**
     * Null or empty ids return an empty list. Ids with no row are simply absent.
     */
    List<PurchaseDeliveryHeadDTO> selectPurcherDeliveryHeadByBatchIds(List<String> headIds);

    /** 收货单号的收货单（供应商） */
    List<PurchaseDeliveryHeadDTO> getDeliverySupplier(String deliveryNumber);
}
