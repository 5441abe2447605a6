package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseDeliveryHeadExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseDeliveryItemExtDTO;

import java.util.List;

/**
 * Delivery notices of the delivery module by delivery number, read by the performance source data.
 */
public interface PurchaseDeliveryHeadExtRpcService {

    /**
     * Heads and items are fetched by the same delivery numbers; pass the same list to both calls
     * to pair them.
     */
    List<PurchaseDeliveryHeadExtDTO> selectPurcherDeliveryHeadByDeliveryNumbers(List<String> deliveryNumberList);

    List<PurchaseDeliveryItemExtDTO> selectPurcherDeliveryItemByDeliveryNumbers(List<String> deliveryNumberList);
}
