package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseOrderHeadExtDTO;

import java.util.List;

/**
 * Order heads of the order module by order number, read by the pass rate source data.
 */
public interface PurchaseOrderHeadExtRpcService {

    /**
     * Only the numbers listed are looked up; numbers with no order are simply not returned.
     */
    List<PurchaseOrderHeadExtDTO> selectPurcherOrderHeadByNumbers(List<String> orderNumberList);
}
