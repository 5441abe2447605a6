/*
 * Declares reading Custom13 records for an account, deleting them by account, and inserting a
 * whole list of them in one call.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterCustom13DTO;

import java.util.List;

public interface SupplierMasterCustom13RpcService {

	List<SupplierMasterCustom13DTO> getDataOnlyAccount(String elsAccount);

	void deleteByElsAccount(String elsSubAccount);

	void insertBatchSomeColumn(List<SupplierMasterCustom13DTO> dataList);

}
