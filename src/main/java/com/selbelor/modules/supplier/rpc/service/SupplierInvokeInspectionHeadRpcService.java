/*
 * Declares one lookup returning a list of inspection head records for a given toElsAccount value.
 */
package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.extend.api.dto.PurchaseInspectionHeadExtendDTO;

import java.util.List;

public interface SupplierInvokeInspectionHeadRpcService {
    List<PurchaseInspectionHeadExtendDTO> listByToElsAccount(String toElsAccount);
}
