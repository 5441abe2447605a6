/*
 * Declares one list query for package records keyed by material number, supplier code and
 * sub-account.
 */
package com.selbelor.modules.mainData.service;

import com.selbelor.modules.mainData.dto.PurchaseMaterialPackageDTO;

import java.util.List;

public interface PurchaseMaterialPackageRpcService {
    List<PurchaseMaterialPackageDTO> queryByMaterialAndSupplierCode(String materialNumber, String supplierCode, String subAccount);
}
