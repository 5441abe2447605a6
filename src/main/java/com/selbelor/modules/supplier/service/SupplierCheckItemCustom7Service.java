/*
 * Declares the MyBatis-Plus service for custom-7 supplier check items. It adds one lookup to the
 * inherited CRUD methods, which returns a list for a given main id.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom7;

import java.util.List;

/**
 * @Description: 供应商基础检查项-自定义7
 */

public interface SupplierCheckItemCustom7Service extends IService<SupplierCheckItemCustom7> {

	public List<SupplierCheckItemCustom7> selectByMainId(String mainId);
}
