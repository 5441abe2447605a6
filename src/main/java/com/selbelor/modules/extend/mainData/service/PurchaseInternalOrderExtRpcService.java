/*
 * Declares a lookup of internal order DTOs by lists of purchase order numbers and purchase order
 * codes.
 */
package com.selbelor.modules.extend.mainData.service;

import com.selbelor.modules.extend.mainData.dto.PurchaseInternalOrderExtDTO;

import java.util.List;

public interface PurchaseInternalOrderExtRpcService {

	List<PurchaseInternalOrderExtDTO> getByOrders(List<String> purchaseOrderNos, List<String> purchaseOrderCodes);

}
