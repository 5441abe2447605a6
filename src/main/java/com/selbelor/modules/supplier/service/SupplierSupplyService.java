/*
 * Service for SupplierSupply rows: the generic MyBatis-Plus IService CRUD plus one lookup by
 * mainId.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierSupply;

import java.util.List;

/**
 * @Description: supplier_supply
 */
public interface SupplierSupplyService extends IService<SupplierSupply> {

	/**
	 * The result is a list, so one mainId may match no rows or several.
	 */
	public List<SupplierSupply> selectByMainId(String mainId);
}
