/*
 * Declares reading Custom7 records for an account, deleting them by account, and inserting a whole
 * list of them in one call.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterCustom7DTO;

import java.util.List;

public interface SupplierMasterCustom7RpcService {

	List<SupplierMasterCustom7DTO> getDataOnlyAccount(String elsAccount);

	void deleteByElsAccount(String elsSubAccount);

	void insertBatchSomeColumn(List<SupplierMasterCustom7DTO> dataList);

}
