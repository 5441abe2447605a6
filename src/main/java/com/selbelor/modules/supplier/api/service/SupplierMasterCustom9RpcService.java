/*
 * Declares reading Custom9 records for an account, deleting them by account, and inserting a whole
 * list of them in one call.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterCustom9DTO;

import java.util.List;

public interface SupplierMasterCustom9RpcService {

	List<SupplierMasterCustom9DTO> getDataOnlyAccount(String elsAccount);

	void deleteByElsAccount(String elsSubAccount);

	void insertBatchSomeColumn(List<SupplierMasterCustom9DTO> dataList);

}
