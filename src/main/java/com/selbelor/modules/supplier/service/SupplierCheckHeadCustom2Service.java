package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom2;

import java.util.List;

/**
 * @Description: 供应商稽查表字段2
 */
public interface SupplierCheckHeadCustom2Service extends IService<SupplierCheckHeadCustom2> {
	
	/**
	 * 通过主表id查询子表下的供应商稽查表字段2
	 * @param mainId
	 * @return
	 */
	public List<SupplierCheckHeadCustom2> selectByMainId(String mainId);
}
