package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom10;

import java.util.List;

/**
 * @Description: 供应商稽查项目字段10
 */
public interface SupplierCheckItemCustom10Service extends IService<SupplierCheckItemCustom10> {
	
	/**
	 * 通过主表id查询子表下的供应商稽查项目字段10
	 * @param mainId
	 * @return
	 */
	public List<SupplierCheckItemCustom10> selectByMainId(String mainId);
}
