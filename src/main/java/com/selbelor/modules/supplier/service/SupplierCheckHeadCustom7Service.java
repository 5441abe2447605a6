package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom7;

import java.util.List;

/**
 * @Description: 供应商稽查表字段7
 */
public interface SupplierCheckHeadCustom7Service extends IService<SupplierCheckHeadCustom7> {
	
	/**
	 * 通过主表id查询子表下的供应商稽查表字段7
	 * @param mainId
	 * @return
	 */
	public List<SupplierCheckHeadCustom7> selectByMainId(String mainId);
}
