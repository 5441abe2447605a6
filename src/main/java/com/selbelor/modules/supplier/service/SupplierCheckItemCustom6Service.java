/*
 * Declares the MyBatis-Plus service for custom-6 supplier check items. It adds one lookup to the
 * inherited CRUD methods, which returns a list for a given main id.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom6;

import java.util.List;

/**
 * @Description: 供应商基础检查项-自定义6
 */

public interface SupplierCheckItemCustom6Service extends IService<SupplierCheckItemCustom6> {

	public List<SupplierCheckItemCustom6> selectByMainId(String mainId);
}
