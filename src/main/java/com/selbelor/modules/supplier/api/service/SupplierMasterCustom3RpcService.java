/*
 * Declares reading Custom3 records, typed from the extend api package, for an account, deleting
 * them by account, and inserting a list in one call.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.extend.api.dto.SupplierMasterCustom3DTO;

import java.util.List;

public interface SupplierMasterCustom3RpcService {

	List<SupplierMasterCustom3DTO> getDataOnlyAccount(String elsAccount);

	void deleteByElsAccount(String elsSubAccount);

	void insertBatchSomeColumn(List<SupplierMasterCustom3DTO> dataList);

}
