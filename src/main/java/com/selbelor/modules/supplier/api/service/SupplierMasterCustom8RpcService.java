/*
 * Declares reading Custom8 records for an account, deleting them by account, and inserting a whole
 * list of them in one call.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterCustom8DTO;

import java.util.List;

public interface SupplierMasterCustom8RpcService {

	List<SupplierMasterCustom8DTO> getDataOnlyAccount(String elsAccount);

	void deleteByElsAccount(String elsSubAccount);

	void insertBatchSomeColumn(List<SupplierMasterCustom8DTO> dataList);

}
