package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseOrderItemExtDTO;

import java.util.List;

/**
 * Order lines of the order module by order number, read by the performance source data jobs.
 */
public interface PurchaseOrderItemExtRpcService {

    /**
     * All lines of the listed orders, in one list.
     */
    List<PurchaseOrderItemExtDTO> listPurchaseOrderItemByOrderNumber(List<String> orderNumberList);
}
