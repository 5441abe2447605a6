package com.selbelor.modules.quotaProcotol.rpc.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.List;

/**
 * The supplier master data the quota protocols read.
 */
public interface QuotaProtocolInvokeSupplierExtendRpcService {

    /**
     * Master data of the suppliers with these ERP codes.
     */
    List<SupplierMasterDataDTO> getSupplierMasterDataByCodeList(List<String> supplierCodeList);

    /**
     * Master data that the buyer elsAccount keeps for these supplier accounts.
     */
    List<SupplierMasterDataDTO> getSupplierBatch(String elsAccount, List<String> toElsAccountList);
}
