package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.organ.api.dto.PurchaserOrganHeadDTO;

/**
 * SupplierInvokeMainDataExtendRpcService
 */
public interface SupplierInvokeMainDataExtendRpcService {

    Integer updatePurchaseOrganHeadById(PurchaserOrganHeadDTO purchaserOrganHeadDTO);

    PurchaserOrganHeadDTO selectPurchaseOrganHeadByName(String companyName);
}
