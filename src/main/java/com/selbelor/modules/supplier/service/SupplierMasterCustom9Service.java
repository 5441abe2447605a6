/*
 * Service for supplier master custom field definition 9: the generic MyBatis-Plus IService CRUD,
 * plus one lookup by mainId and one by an account pair.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom9;

import java.util.List;

/**
 * @Description: 供应商主数据自定义字段定义9
 */
public interface SupplierMasterCustom9Service extends IService<SupplierMasterCustom9> {

	/**
	 * The result is a list, so callers must handle no rows or several rows for one mainId.
	 */
	public List<SupplierMasterCustom9> selectByMainId(String mainId);

	/**
	 * 根据账号获取供应商主数据自定义字段定义9
	 * @param elsAccount
	 * @param toElsAccount
	 * @return
	 */
	public List<SupplierMasterCustom9> getByAccount(String elsAccount, String toElsAccount);
}
