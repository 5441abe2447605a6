/*
 * Declares supplier data lookups scoped by elsAccount. Org info comes by company code, addresses
 * by supplier code or by a list of account ids, and master data by account name through two
 * methods.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.SupplierAddressInfoExtendDTO;
import com.selbelor.modules.extend.api.dto.supplier.SupplierMasterDataExtendDTO;
import com.selbelor.modules.extend.api.dto.SupplierOrgInfoExtendDTO;

import java.util.List;

public interface SupplierDataExtendRpcService {

    List<SupplierOrgInfoExtendDTO> getSupplierOrgInfo(String elsAccount, String companyCode);

    List<SupplierAddressInfoExtendDTO> getSupplierAddress(String elsAccount, String supplierCode);

    /**
     * Batch form of getSupplierAddress, keyed by a list of account ids instead of one supplier
     * code.
     */
    List<SupplierAddressInfoExtendDTO> listSupplierAddress(String elsAccount, List<String> accountIds);

    SupplierMasterDataExtendDTO getSupplierByCode(String elsAccount, String accountName);

    SupplierMasterDataExtendDTO getByAccountDto(String elsAccount, String accountName);
}
