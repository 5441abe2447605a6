/*
 * Declares one query that returns supplier address DTOs for a supplier tenant id and a sale
 * account context string.
 */
package com.selbelor.modules.supplier.service;

import com.selbelor.modules.supplier.api.dto.SupplierAddressInfoDTO;

import java.util.List;

public interface SupplierAddressInfoExtendRpcService {
    List<SupplierAddressInfoDTO> getDataOnlyAccount(String supplierTenantId, String saleAccountContext);
}
