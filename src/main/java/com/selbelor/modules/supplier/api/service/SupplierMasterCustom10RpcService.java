/*
 * Declares reading Custom10 records for an account, deleting them by account, and inserting a
 * whole list of them in one call.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterCustom10DTO;

import java.util.List;

public interface SupplierMasterCustom10RpcService {

	List<SupplierMasterCustom10DTO> getDataOnlyAccount(String elsAccount);

	void deleteByElsAccount(String elsSubAccount);

	void insertBatchSomeColumn(List<SupplierMasterCustom10DTO> dataList);

}
