package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom4;

import java.util.List;

/**
 * @Description: 供应商稽查项目字段4
 */
public interface SupplierCheckItemCustom4Service extends IService<SupplierCheckItemCustom4> {
	
	/**
	 * 通过主表id查询子表下的供应商稽查项目字段4
	 * @param mainId
	 * @return
	 */
	public List<SupplierCheckItemCustom4> selectByMainId(String mainId);
}
