/*
 * Declares a remote query that takes a list of delivery numbers and returns the matching delivery
 * head records.
 */
package com.selbelor.modules.extend.price.rpc.service;

import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryHeadDTO;

import java.util.List;

public interface InvokeDeliveryToFinanceRpcService {

/**
 * 根据这个交货单号集合，查出来对应的交货单结果
 * @param deliveryNumbers
 * @return
 */
    List<PurchaseDeliveryHeadDTO> listByDeliveryNumber(List<String> deliveryNumbers);
}
