/*
 * Declares reading Custom6 records for an account, deleting them by account, and inserting a whole
 * list of them in one call.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterCustom6DTO;

import java.util.List;

public interface SupplierMasterCustom6RpcService {

	List<SupplierMasterCustom6DTO> getDataOnlyAccount(String elsAccount);

	void deleteByElsAccount(String elsSubAccount);

	void insertBatchSomeColumn(List<SupplierMasterCustom6DTO> dataList);

}
