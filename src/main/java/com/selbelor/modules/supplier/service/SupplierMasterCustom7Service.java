/*
 * Service for supplier master custom field definition 7: the generic MyBatis-Plus IService CRUD,
 * plus one lookup by mainId and one by an account pair.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom7;

import java.util.List;

/**
 * @Description: 供应商主数据自定义字段定义7
 */
public interface SupplierMasterCustom7Service extends IService<SupplierMasterCustom7> {

	/**
	 * The result is a list, so callers must handle no rows or several rows for one mainId.
	 */
	public List<SupplierMasterCustom7> selectByMainId(String mainId);

	/**
	 * 根据账号获取供应商主数据自定义字段定义7
	 * @param elsAccount
	 * @param toElsAccount
	 * @return
	 */
	public List<SupplierMasterCustom7> getByAccount(String elsAccount, String toElsAccount);
}
