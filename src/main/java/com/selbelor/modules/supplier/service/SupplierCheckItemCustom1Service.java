package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom1;

import java.util.List;

/**
 * @Description: 供应商稽查项目字段1
 */
public interface SupplierCheckItemCustom1Service extends IService<SupplierCheckItemCustom1> {
	
	/**
	 * 通过主表id查询子表下的供应商稽查项目字段1
	 * @param mainId
	 * @return
	 */
	public List<SupplierCheckItemCustom1> selectByMainId(String mainId);
}
