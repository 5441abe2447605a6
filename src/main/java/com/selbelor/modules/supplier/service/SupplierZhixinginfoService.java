/*
 * Service for SupplierZhixinginfo rows: the generic MyBatis-Plus IService CRUD plus one lookup by
 * mainId.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierZhixinginfo;

import java.util.List;

/**
 * @Description: 企业立失信信息
 */
public interface SupplierZhixinginfoService extends IService<SupplierZhixinginfo> {

	/**
	 * The result is a list, so one mainId may match no rows or several.
	 */
	public List<SupplierZhixinginfo> selectByMainId(String mainId);
}
