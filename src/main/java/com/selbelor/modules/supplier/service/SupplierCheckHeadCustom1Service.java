package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom1;

import java.util.List;

/**
 * @Description: 供应商稽查表字段1
 */
public interface SupplierCheckHeadCustom1Service extends IService<SupplierCheckHeadCustom1> {
	
	/**
	 * 通过主表id查询子表下的供应商稽查表字段1
	 * @param mainId
	 * @return
	 */
	public List<SupplierCheckHeadCustom1> selectByMainId(String mainId);
}
