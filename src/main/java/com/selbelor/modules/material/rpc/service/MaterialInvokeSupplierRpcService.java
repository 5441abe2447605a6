package com.selbelor.modules.material.rpc.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import java.util.List;

public interface MaterialInvokeSupplierRpcService {

    SupplierMasterDataDTO getByAccount(String elsAccount, String toElsAccount);

    /**
     * Batch form of getByAccount: many account keys in one call.
     */
    List<SupplierMasterDataDTO> listByElsAndToElsAccount(List<String> elsToElsAccountList);

    SupplierMasterDataDTO getToELsAccount(String toELsAccount);
}

