/*
 * Declares reading Custom17 records for an account, deleting them by account, and inserting a
 * whole list of them in one call.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterCustom17DTO;

import java.util.List;

public interface SupplierMasterCustom17RpcService {

	List<SupplierMasterCustom17DTO> getDataOnlyAccount(String elsAccount);

	void deleteByElsAccount(String elsSubAccount);

	void insertBatchSomeColumn(List<SupplierMasterCustom17DTO> dataList);

}
