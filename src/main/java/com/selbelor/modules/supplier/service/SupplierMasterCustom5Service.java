/*
 * Service for supplier master custom field definition 5: the generic MyBatis-Plus IService CRUD,
 * plus one lookup by mainId and one by an account pair.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom5;

import java.util.List;

/**
 * @Description: 供应商主数据自定义字段定义5
 */
public interface SupplierMasterCustom5Service extends IService<SupplierMasterCustom5> {

	/**
	 * The result is a list, so callers must handle no rows or several rows for one mainId.
	 */
	public List<SupplierMasterCustom5> selectByMainId(String mainId);

	/**
	 * 根据账号获取供应商主数据自定义字段定义5
	 * @param elsAccount
	 * @param toElsAccount
	 * @return
	 */
	public List<SupplierMasterCustom5> getByAccount(String elsAccount, String toElsAccount);
}
