/*
 * Declares reading Custom1 records for an account, deleting them by account, and inserting a whole
 * list of them in one call.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterCustom1DTO;

import java.util.List;

public interface SupplierMasterCustom1RpcService {

	List<SupplierMasterCustom1DTO> getDataOnlyAccount(String elsAccount);

	void deleteByElsAccount(String elsSubAccount);

	void insertBatchSomeColumn(List<SupplierMasterCustom1DTO> dataList);

}
