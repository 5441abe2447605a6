package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom3;

import java.util.List;

/**
 * @Description: 供应商稽查表字段3
 */
public interface SupplierCheckHeadCustom3Service extends IService<SupplierCheckHeadCustom3> {
	
	/**
	 * 通过主表id查询子表下的供应商稽查表字段3
	 * @param mainId
	 * @return
	 */
	public List<SupplierCheckHeadCustom3> selectByMainId(String mainId);
}
