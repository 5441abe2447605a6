/*
 * Service for SupplierPunishment rows: the generic MyBatis-Plus IService CRUD plus one lookup by
 * mainId.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierPunishment;

import java.util.List;

/**
 * @Description: 供应商惩罚信息
 */
public interface SupplierPunishmentService extends IService<SupplierPunishment> {

	/**
	 * The result is a list, so one mainId may match no rows or several.
	 */
	public List<SupplierPunishment> selectByMainId(String mainId);
}
