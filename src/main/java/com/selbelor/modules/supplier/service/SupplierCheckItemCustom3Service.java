package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom3;

import java.util.List;

/**
 * @Description: 供应商稽查项目字段3
 */
public interface SupplierCheckItemCustom3Service extends IService<SupplierCheckItemCustom3> {
	
	/**
	 * 通过主表id查询子表下的供应商稽查项目字段3
	 * @param mainId
	 * @return
	 */
	public List<SupplierCheckItemCustom3> selectByMainId(String mainId);
}
