/*
 * Declares one lookup that returns an extended purchase order head for a string id.
 */
package com.selbelor.modules.orderExt.api.service;

import com.selbelor.modules.orderExt.api.dto.PurchaseOrderHeadExtVO;

public interface PurchaseOrderHeadRpcExtService {
    PurchaseOrderHeadExtVO getPurchaseOrderHeadExtById(String id);
}
