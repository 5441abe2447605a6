package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.SupplierMasterDataExtDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.List;

/**
 * 供应商主数据接口扩展服务
 */
public interface SupplierMasterExtendApiService {

	/**
	 * 根据供应商编码查询
	 *
	 * @param supplierCode 供应商编码
	 * @return 返回供应商主数据
	 */
	List<SupplierMasterDataExtDTO> getSupplierMasterDataByCode(String supplierCode);
	
	/**
	 * 根据供应商名称查询
	 *
	 * @param supplierName 供应商名称
	 * @param elsAccountList 供应商列表
	 * @return 返回供应商主数据
	 */
	List<SupplierMasterDataDTO> getSupplierMasterDataBySupplierName(String supplierName, List<String> elsAccountList);

}
