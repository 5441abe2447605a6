/*
 * Declares a lookup that returns SupplierAccessMgmtQuareviewHeadDTO records for a batch of
 * accounts.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierAccessMgmtQuareviewHeadDTO;

import java.util.List;

public interface SupplierAccessMgmtQuareviewExtendRpcService {
    /**
     * Takes a list of elsAccounts, so one call covers several accounts.
     */
    List<SupplierAccessMgmtQuareviewHeadDTO> getSupplierAccessMgmtQuareviewByElsAccount(List<String> elsAccounts);
}
