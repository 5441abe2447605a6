package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom4;

import java.util.List;

/**
 * @Description: 供应商稽查表字段4
 */
public interface SupplierCheckHeadCustom4Service extends IService<SupplierCheckHeadCustom4> {
	
	/**
	 * 通过主表id查询子表下的供应商稽查表字段4
	 * @param mainId
	 * @return
	 */
	public List<SupplierCheckHeadCustom4> selectByMainId(String mainId);
}
