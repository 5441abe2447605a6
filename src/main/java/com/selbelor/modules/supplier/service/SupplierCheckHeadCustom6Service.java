package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom6;

import java.util.List;

/**
 * @Description: 供应商稽查表字段6
 */
public interface SupplierCheckHeadCustom6Service extends IService<SupplierCheckHeadCustom6> {
	
	/**
	 * 通过主表id查询子表下的供应商稽查表字段6
	 * @param mainId
	 * @return
	 */
	public List<SupplierCheckHeadCustom6> selectByMainId(String mainId);
}
