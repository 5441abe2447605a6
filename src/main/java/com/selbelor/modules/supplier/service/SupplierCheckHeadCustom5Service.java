package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom5;

import java.util.List;

/**
 * @Description: 供应商稽查表字段5
 */
public interface SupplierCheckHeadCustom5Service extends IService<SupplierCheckHeadCustom5> {
	
	/**
	 * 通过主表id查询子表下的供应商稽查表字段5
	 * @param mainId
	 * @return
	 */
	public List<SupplierCheckHeadCustom5> selectByMainId(String mainId);
}
