/*
 * Contract listing a supplier's bank information under one company code.
 */
package com.selbelor.modules.extend.api.supplier.service;

import com.selbelor.modules.supplier.api.dto.SupplierBankInfoDTO;

import java.util.List;

public interface SupplierBankInfoExtendRpcService {
    List<SupplierBankInfoDTO> listBankInfo(String companyCode,String supplierCode);
}
