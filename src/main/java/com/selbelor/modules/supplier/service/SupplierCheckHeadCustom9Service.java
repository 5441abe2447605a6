package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom9;

import java.util.List;

/**
 * @Description: 供应商稽查表字段9
 */
public interface SupplierCheckHeadCustom9Service extends IService<SupplierCheckHeadCustom9> {
	
	/**
	 * 通过主表id查询子表下的供应商稽查表字段9
	 * @param mainId
	 * @return
	 */
	public List<SupplierCheckHeadCustom9> selectByMainId(String mainId);
}
