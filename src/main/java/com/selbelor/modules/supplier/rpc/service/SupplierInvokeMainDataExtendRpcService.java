package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.organ.api.dto.PurchaserOrganHeadDTO;

/**
 * 供应商注册调用主数据：机构主数据的查询与更新
 */
public interface SupplierInvokeMainDataExtendRpcService {

    /**
     * The Integer result comes from the master-data service, and its meaning is set there.
     */
    Integer updatePurchaseOrganHeadById(PurchaserOrganHeadDTO purchaserOrganHeadDTO);

    PurchaserOrganHeadDTO selectPurchaseOrganHeadByName(String companyName);
}
