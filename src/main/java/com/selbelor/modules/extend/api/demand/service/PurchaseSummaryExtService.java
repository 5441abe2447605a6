/*
 * Declares two batch operations: one takes a list of order return lines, the other takes a list of
 * ids plus a string-to-string map.
 */
package com.selbelor.modules.extend.api.demand.service;

import com.selbelor.modules.extend.api.demand.dto.OrderToTbDTO;

import java.util.List;
import java.util.Map;

public interface PurchaseSummaryExtService {
    void orderReturnQuantity(List<OrderToTbDTO> orderToTbDTOList);

    void reject(List<String> ids, Map<String,String> allBomId);
}
