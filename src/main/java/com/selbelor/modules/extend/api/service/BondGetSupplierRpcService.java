/*
 * Remote contract to read a bond per account, update a supplier's bond by supplier code, and list
 * supplier master data.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.List;

public interface BondGetSupplierRpcService {
    String getBond(String bond, String elsAccount);

    void updateBond(String supplierCode, String bond);

    List<SupplierMasterDataDTO> getSuppliers();
}
