/*
 * Declares reading Custom4 records for an account, deleting them by account, and inserting a whole
 * list of them in one call.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterCustom4DTO;

import java.util.List;

public interface SupplierMasterCustom4RpcService {

	List<SupplierMasterCustom4DTO> getDataOnlyAccount(String elsAccount);

	void deleteByElsAccount(String elsSubAccount);

	void insertBatchSomeColumn(List<SupplierMasterCustom4DTO> dataList);

}
