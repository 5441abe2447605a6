/*
 * Declares reading Custom12 records for an account, deleting them by account, and inserting a
 * whole list of them in one call.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterCustom12DTO;

import java.util.List;

public interface SupplierMasterCustom12RpcService {

	List<SupplierMasterCustom12DTO> getDataOnlyAccount(String elsAccount);

	void deleteByElsAccount(String elsSubAccount);

	void insertBatchSomeColumn(List<SupplierMasterCustom12DTO> dataList);

}
