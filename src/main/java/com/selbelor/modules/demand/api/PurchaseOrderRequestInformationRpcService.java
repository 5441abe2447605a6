/*
 * Declares a remote contract that reads order-request link records selected by request-line and
 * order-line id lists, and saves them back.
 */
package com.selbelor.modules.demand.api;

import com.selbelor.modules.demand.dto.PurchaseOrderRequestDTO;

import java.util.List;

public interface PurchaseOrderRequestInformationRpcService {
     List< PurchaseOrderRequestDTO> selectOrderRequstListByRequestItemIds(List<String> requestItemIds, List<String> orderItemIds);

     void updateOrderRequstDTOListByIds(List< PurchaseOrderRequestDTO> orderRequstDTOList);

}
