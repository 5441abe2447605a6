package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom8;

import java.util.List;

/**
 * @Description: 供应商稽查表字段8
 */
public interface SupplierCheckHeadCustom8Service extends IService<SupplierCheckHeadCustom8> {
	
	/**
	 * 通过主表id查询子表下的供应商稽查表字段8
	 * @param mainId
	 * @return
	 */
	public List<SupplierCheckHeadCustom8> selectByMainId(String mainId);
}
