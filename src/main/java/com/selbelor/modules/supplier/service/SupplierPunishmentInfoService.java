/*
 * Service for SupplierPunishmentInfo rows: the generic MyBatis-Plus IService CRUD plus one lookup
 * by mainId.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierPunishmentInfo;

import java.util.List;

/**
 * @Description: 供应商停业信息
 */
public interface SupplierPunishmentInfoService extends IService<SupplierPunishmentInfo> {

	/**
	 * The result is a list, so one mainId may match no rows or several.
	 */
	public List<SupplierPunishmentInfo> selectByMainId(String mainId);
}
