/*
 * Declares one query that returns audit info records for a whole list of supplier codes.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAuditInfoDTO;

import java.util.List;

public interface SupplierMasterDataAuditInfoRpcService {

    List<SupplierMasterDataAuditInfoDTO> listBysupplierCodes ( List<String> supplierCodes);
}
