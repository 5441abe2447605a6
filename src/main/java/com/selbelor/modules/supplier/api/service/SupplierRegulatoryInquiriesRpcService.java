/*
 * Declares a service contract for supplier regulatory inquiry data, with account-keyed lookup and
 * removal plus a batch insert of DTOs.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierRegulatoryInquiriesDTO;

import java.util.List;

public interface SupplierRegulatoryInquiriesRpcService {

    List<SupplierRegulatoryInquiriesDTO> getRegulatoryInquiriesOnlyAccount(String elsAccount);

    void deleteByElsAccount(String elsAccount);

    void insertBatchSomeColumn(List<SupplierRegulatoryInquiriesDTO> regulatoryInquiriesList);
}
