/*
 * Declares remote lookups of supplier master data by a list of account numbers or by a list of
 * vendor codes.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.SupplierMasterDataExtDTO;

import java.util.List;

public interface SupplierMasterDataExtRpcService {
    /**
     * 根据elsAccount查询供应商
     */
    List<SupplierMasterDataExtDTO> listByToElsAccounts(List<String> elsAccounts);

    List<SupplierMasterDataExtDTO> listByCodes(List<String> vendorCodes);
}
