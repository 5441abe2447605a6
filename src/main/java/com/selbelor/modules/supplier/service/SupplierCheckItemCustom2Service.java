package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom2;

import java.util.List;

/**
 * @Description: 供应商稽查项目字段2
 */
public interface SupplierCheckItemCustom2Service extends IService<SupplierCheckItemCustom2> {
	
	/**
	 * 通过主表id查询子表下的供应商稽查项目字段2
	 * @param mainId
	 * @return
	 */
	public List<SupplierCheckItemCustom2> selectByMainId(String mainId);
}
