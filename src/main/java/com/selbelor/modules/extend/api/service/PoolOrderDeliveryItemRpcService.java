/*
 * Declares fetching pool order delivery lines by order number, purchase type and tenant id.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PoolOrderDeliveryItemDTO;

import java.util.List;

public interface PoolOrderDeliveryItemRpcService {

    List<PoolOrderDeliveryItemDTO> getItemByOrderNumber(String sapNumber, String purchaseType, String tenantId);
}
