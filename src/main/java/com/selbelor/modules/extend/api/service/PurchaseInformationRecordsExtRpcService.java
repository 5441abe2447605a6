/*
 * Declares a remote lookup of purchase information records for one company code and a list of
 * material numbers.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseInformationRecordsExtDTO;

import java.util.List;

public interface PurchaseInformationRecordsExtRpcService {
    List<PurchaseInformationRecordsExtDTO> getByCompanyMaterialNumber(String companyCode, List<String> materialNumbers);
}
