/*
 * Declares an invoice request for a reconciliation view object, and a product lookup by id and
 * platform code.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseProductDTO;
import com.selbelor.modules.extend.api.dto.PurchaseReconciliationVODTO;

public interface PlatformRpcService {

    void invoiceApply(PurchaseReconciliationVODTO vo);

    PurchaseProductDTO getProduct(String prodId, String platformCode);
}
