/*
 * Service contract for SupplierFinance records: add, edit, delete by id or by id list, and query
 * or delete by main id.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierFinance;

import java.util.List;

/**
 * @Description: 供应商首营财务信息
 */
public interface SupplierFinanceService extends IService<SupplierFinance> {
	
	/**
	 * 添加财务信息
	 */
	void add(SupplierFinance supplierFinance);

	void edit(SupplierFinance supplierFinance);
	
	void delete(String id);

	void deleteBatch(List<String> ids);
	
	/**
	 * Returns a boolean, unlike the other deletes here, which return void.
	 */
	boolean deleteByMainId(String mainId);
	
	List<SupplierFinance> selectByMainId(String mainId);

}
