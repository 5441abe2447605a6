/*
 * Declares supplier lookups for other modules: user IDs by job function and role, supplier master
 * data, supplier account lists and supplier records by code.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierDTO;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface SupplierRpcService {
    List<String> getUserIdByJobFunction(String elsAccount,String jobFunction,String roleCode);

    List<String> listSupplierMasterData(String supplierInfo);

    /**
     * The result is keyed by String with Set values, so each key holds no duplicate entries.
     */
    Map<String, Set<String>> loadAllPurchaseBySale(List<String> fromElsAccounts);

    List<String> getSupplierMasterDataBigB(String supplierInfo);

    List<SupplierDTO> findSupplierList(String elsAccount, String supplierCode);

    List<String> getSupplierToElsAccount(String supplierAccount);

    List<String> getSupplierElsAccount(String supplierAccount);
}
