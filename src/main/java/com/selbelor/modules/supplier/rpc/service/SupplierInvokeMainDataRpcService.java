/*
 * Declares supplier-module operations to update a PurchaserOrganHeadDTO by id and to fetch one by
 * name.
 */
package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.organ.api.dto.PurchaserOrganHeadDTO;

public interface SupplierInvokeMainDataRpcService {
    Integer updatePurchaseOrganHeadById(PurchaserOrganHeadDTO purchaseAmateurHeadDTO);

    PurchaserOrganHeadDTO selectPurchaseOrganHeadByName(String organOnceName) ;
}
