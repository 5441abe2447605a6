package com.selbelor.modules.price.rpc.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import java.util.List;

/**
 * Supplier master data, looked up either by supplier codes or by elsAccount values.
 */
public interface PriceInvokeSupplierRpcService {

    List<SupplierMasterDataDTO> getSupplierMasterDataBySupplierCode(List<String> supplierCode);

    List<SupplierMasterDataDTO> listByElsAccount(List<String> elsAccount);
}

