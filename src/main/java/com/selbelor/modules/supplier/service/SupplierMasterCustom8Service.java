package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom8;

import java.util.List;

/**
 * @Description: 供应商主数据自定义字段定义8
 */
public interface SupplierMasterCustom8Service extends IService<SupplierMasterCustom8> {

	/**
	 * 根据mainId查询
	 * @param mainId
	 * @return
	 */
	public List<SupplierMasterCustom8> selectByMainId(String mainId);

	/**
	 * 根据账号获取供应商主数据自定义字段定义 1取2 2取1
	 * @param elsAccount 1或2
	 * @param toElsAccount 2或1
	 * @return
	 */
	public List<SupplierMasterCustom8> getByAccount(String elsAccount, String toElsAccount);


}
