/*
 * Declares reading Custom2 records for an account, deleting them by account, and inserting a whole
 * list of them in one call.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterCustom2DTO;

import java.util.List;

public interface SupplierMasterCustom2RpcService {

	List<SupplierMasterCustom2DTO> getDataOnlyAccount(String elsAccount);

	void deleteByElsAccount(String elsSubAccount);

	void insertBatchSomeColumn(List<SupplierMasterCustom2DTO> dataList);

}
