package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom10;

import java.util.List;

/**
 * @Description: 供应商稽查表字段10
 */
public interface SupplierCheckHeadCustom10Service extends IService<SupplierCheckHeadCustom10> {
	
	/**
	 * 通过主表id查询子表下的供应商稽查表字段10
	 * @param mainId
	 * @return
	 */
	public List<SupplierCheckHeadCustom10> selectByMainId(String mainId);
}
