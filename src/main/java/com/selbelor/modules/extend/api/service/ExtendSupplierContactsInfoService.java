/*
 * Declares a lookup of supplier contacts for ERP codes within a business account, returned as a
 * string-keyed map of lists.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;

import java.util.List;
import java.util.Map;

public interface ExtendSupplierContactsInfoService {
    Map<String, List<SupplierContactsInfoDTO>> getByAccountList(List<String> erpCode, String busAccount);
}
