package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom5;

import java.util.List;

/**
 * @Description: 供应商稽查项目字段5
 */
public interface SupplierCheckItemCustom5Service extends IService<SupplierCheckItemCustom5> {
	
	/**
	 * 通过主表id查询子表下的供应商稽查项目字段5
	 * @param mainId
	 * @return
	 */
	public List<SupplierCheckItemCustom5> selectByMainId(String mainId);
}
