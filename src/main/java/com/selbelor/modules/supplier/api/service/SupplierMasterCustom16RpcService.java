/*
 * Declares reading Custom16 records for an account, deleting by account, inserting a list in one
 * call, plus lookups by account with code and by main id.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterCustom16DTO;

import java.util.List;

public interface SupplierMasterCustom16RpcService {

	List<SupplierMasterCustom16DTO> getDataOnlyAccount(String elsAccount);

	void deleteByElsAccount(String elsSubAccount);

	void insertBatchSomeColumn(List<SupplierMasterCustom16DTO> dataList);

	/**
	 * 根据账号和供应商编码获取异常信息
	 */
	List<SupplierMasterCustom16DTO> getByAccount(String elsAccount, String code);

	List<SupplierMasterCustom16DTO> getByMainId(String mainId);
}
