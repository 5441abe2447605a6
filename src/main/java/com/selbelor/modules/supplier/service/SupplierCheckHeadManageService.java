package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadManage;

import java.util.List;

/**
 * @Description: 供应商稽查表字段
 */
public interface SupplierCheckHeadManageService extends IService<SupplierCheckHeadManage> {
	
	/**
	 * 通过主表id查询子表下的供应商稽查表字段
	 * @param mainId
	 * @return
	 */
	public List<SupplierCheckHeadManage> selectByMainId(String mainId);
}
