/*
 * Declares the MyBatis-Plus service for custom-8 supplier check items. It adds one lookup to the
 * inherited CRUD methods, which returns a list for a given main id.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom8;

import java.util.List;

/**
 * @Description: 供应商基础检查项-自定义8
 */

public interface SupplierCheckItemCustom8Service extends IService<SupplierCheckItemCustom8> {

	public List<SupplierCheckItemCustom8> selectByMainId(String mainId);
}
