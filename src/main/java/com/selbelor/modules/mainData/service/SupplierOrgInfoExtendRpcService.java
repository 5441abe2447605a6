/*
 * Declares two supplier organization lookups: one single record by main id, and a list of extended
 * records for an account.
 */
package com.selbelor.modules.mainData.service;

import com.selbelor.modules.mainData.dto.SupplierOrgInfoExtDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;

import java.util.List;

public interface SupplierOrgInfoExtendRpcService {

    SupplierOrgInfoDTO queryBySupplierOrgInfoByMainId(String supplierOrgInfoId);

    List<SupplierOrgInfoExtDTO> getByElsAccount(String elsAccount);
}
