/*
 * Declares reading Custom5 records for an account, deleting them by account, and inserting a whole
 * list of them in one call.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterCustom5DTO;

import java.util.List;

public interface SupplierMasterCustom5RpcService {

	List<SupplierMasterCustom5DTO> getDataOnlyAccount(String elsAccount);

	void deleteByElsAccount(String elsSubAccount);

	void insertBatchSomeColumn(List<SupplierMasterCustom5DTO> dataList);

}
