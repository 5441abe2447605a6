package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierQualifiedData;

import java.util.List;

/**
 * @Description: 资质证书信息
 */
public interface SupplierQualifiedDataService extends IService<SupplierQualifiedData> {

	/**
	 * 添加
	 * @param supplierQualifiedData
	 */
	void add(SupplierQualifiedData supplierQualifiedData);
	
	/**
	 * 编辑
	 * @param supplierQualifiedData
	 */
	void edit(SupplierQualifiedData supplierQualifiedData);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatch(List<String> idList);
	
}
